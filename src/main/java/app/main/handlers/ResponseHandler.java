/*
 * Serves as the callback object for ChannelsViewModel requests, with one instance per request and
 * requestType fixed at construction. apply turns an EPG response into parallel lists of day labels
 * and per-day programs, and records today's section and its running program. e pushes a result or
 * an error into the view model's observables and screen state, choosing the branch by requestType,
 * so the type of its argument depends on that code. test keeps only Language objects whose id
 * equals languageObservable.q.id.
 */
package app.main.handlers;

import android.util.Log;

import base.BaseViewModel;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.LocalTv;
import com.obrizo.tv.models.model.M3uList;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseEpgs;
import com.obrizo.tv.models.response.ResponseM3uChannels;
import com.obrizo.tv.models.response.ResponseM3uLists;
import com.planet_digital.tv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import util.LiveEvent;

public final class ResponseHandler implements ae.b_2, ae.d, ae.c_2 {
    /**
     * Picks the branch in e. Codes without a case, such as 2 or 10, reach default, which casts the
     * argument to Throwable.
     */
    public final int requestType;
    public final ChannelsViewModel viewModel;

    public ResponseHandler(ChannelsViewModel viewModel, int requestType) {
        this.requestType = requestType;
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object object) {
        ChannelsViewModel viewModel = this.viewModel;
        ResponseEpgs response = (ResponseEpgs) object;

        // Reset before the empty check, so an empty or null response leaves epgDates empty while
        // epgDays and the indices keep their earlier values.
        viewModel.epgDates = new ArrayList<>();
        if (response.epgs == null || response.epgs.isEmpty()) {
            return new ke.f_2<>(response);
        }
        // todayIndex -1 marks that no section matched today; it stays so unless a section's day
        // and month equal the current ones.
        viewModel.selectedEpgDay = 0;
        viewModel.currentEpgIndex = 0;
        viewModel.todayIndex = -1;
        viewModel.epgDays.clear();
        for (int i = 0; i < response.epgs.size(); i++) {
            String day_name = response.epgs.get(i).date;
            // Turns a yyyy-MM-dd date into a dd.MM. label; if parsing fails, the raw string is
            // kept as the label.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM.", Locale.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                Date d = sdf.parse(day_name);
                day_name = outputFormat.format(d);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd.MM.", Locale.getDefault());
            Date dayDate = new Date();
            try {
                // If the label does not parse, dayDate keeps the current time, so that section
                // would then count as today.
                dayDate = dayFormat.parse(day_name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dayDate);
            // today's section: remember it and the program that is currently running
            if (calendar.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    && calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) {
                // Only day and month are compared, because a dd.MM. label parses without a year.
                // If several sections match, the last one wins.
                viewModel.selectedEpgDay = i;
                viewModel.todayIndex = i;
                // The loop does not break, so the last program whose percent lies in 1..100
                // becomes current; if none does, currentEpgIndex stays 0 and currentEpg keeps its
                // earlier value.
                for (int j = 0; j < response.epgs.get(i).epgs.size(); j++) {
                    int percent = response.epgs.get(i).epgs.get(j).getPercent();
                    if (percent > 0 && percent <= 100) {
                        viewModel.currentEpgIndex = j;
                        viewModel.currentEpg = response.epgs.get(i).epgs.get(viewModel.currentEpgIndex);
                        viewModel.selectedChannel.current_epg = response.epgs.get(i).epgs.get(viewModel.currentEpgIndex);
                    }
                }
            }
            // Added in the same step, so epgDates and epgDays stay parallel by index.
            viewModel.epgDates.add(day_name);
            viewModel.epgDays.add(response.epgs.get(i).epgs);
        }
        return new ke.f_2<>(response);
    }
    @Override
    public void e(Object object) {
        // Used only by cases 12 and 3.
        Integer favoriteIconRed = R.drawable.ic_favorites_red;
        Integer favoriteIcon = R.drawable.ic_favorite;
        switch(this.requestType) {
            default: {
                this.viewModel.handleError((Throwable) object, true);
                break;
            }
            case 18: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseM3uLists response = (ResponseM3uLists) object;
                // Handles the result of removing an M3U list. The success message is shown first,
                // the empty state is shown if no lists remain or none is selected, and
                // loadM3uLists(false) then runs in every case.
                viewModel.selectedM3uListIndex = 0;
                viewModel.infoBoxMessage.f(viewModel.languageObservable.q.guide.internet_channels.m3u8_lists.remove_success_msg);
                if (response.m3u_lists == null || response.m3u_lists.isEmpty() || viewModel.selectedM3uList == null) {
                    viewModel.emptyMessage.setValue(viewModel.languageObservable.q.internet_channels.m3u8_lists.no_lists);
                    viewModel.emptyVisible.f(true);
                    viewModel.screenState.f(1);
                }
                viewModel.loadM3uLists(false);
                break;
            }
            case 17: {
                this.viewModel.handleError((Throwable) object, true);
                break;
            }
            case 16: {
                ChannelsViewModel viewModel = this.viewModel;
                List<Channel> list = (List<Channel>) object;
                if (list.size() > 0) {
                    // A non-empty channel list is copied into a new ArrayList and shown with
                    // screen state 2; an empty one gives state 1 and a message. Both paths clear
                    // processing.
                    viewModel.channelsEvent.setValue(new ArrayList<>(list));
                    viewModel.screenState.f(2);
                } else {
                    viewModel.screenState.f(1);
                    viewModel.emptyMessage.setValue(viewModel.languageObservable.q.channels.no_channels_label);
                }
                viewModel.processing.f(false);
                break;
            }
            case 15: {
                this.viewModel.handleError((Throwable) object, true);
                break;
            }
            case 14: {
                this.viewModel.handleError((Throwable) object, true);
                break;
            }
            case 13: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseM3uLists response = (ResponseM3uLists) object;
                List<M3uList> list = response.m3u_lists;
                // A null list is treated like an empty one.
                if (list == null || list.isEmpty()) {
                    viewModel.emptyMessage.setValue(viewModel.languageObservable.q.internet_channels.m3u8_lists.no_lists);
                    viewModel.emptyVisible.f(true);
                    viewModel.screenState.f(1);
                } else {
                    viewModel.screenState.f(2);
                    viewModel.m3uEvent.setValue(response.m3u_lists);
                }
                viewModel.processing.f(false);
                break;
            }
            case 12: {
                ChannelsViewModel viewModel = this.viewModel;
                List<TvChannelCategory> list = (List<TvChannelCategory>) object;
                TvChannelCategory tvChannelCategory = new TvChannelCategory();
                tvChannelCategory.category_name = viewModel.languageObservable.q.internet_channels.channels.favorite;
                // Prepends a synthetic favorite category whose flags mirror the channel at
                // selectedM3uChannelIndex in allM3uChannels. That index must be valid, and the
                // received list must accept add(0, ...).
                tvChannelCategory.is_added = viewModel.allM3uChannels.get(viewModel.selectedM3uChannelIndex).favorite;
                tvChannelCategory.checkBoxChecked.f(viewModel.allM3uChannels.get(viewModel.selectedM3uChannelIndex).favorite);
                tvChannelCategory.internetCategoryDrawableId = favoriteIcon;
                tvChannelCategory.internetCategoryFavoriteDrawableId = favoriteIconRed;
                list.add(0, tvChannelCategory);
                viewModel.m3uChannelCategories.setValue(list);
                viewModel.screenState.f(3);
                break;
            }
            case 11: {
                ChannelsViewModel viewModel = this.viewModel;
                Throwable th = (Throwable) object;
                // A failed EPG load shows the no_epgs message but sets screen state 2 rather than
                // 1, then reports the error and clears isLoadingEpg.
                viewModel.emptyMessage.setValue(viewModel.languageObservable.q.no_epgs);
                viewModel.emptyVisible.f(true);
                viewModel.screenState.f(2);
                viewModel.handleError(th, true);
                viewModel.isLoadingEpg.f(false);
                break;
            }
            case 9: {
                this.viewModel.handleError((Throwable) object, true);
                break;
            }
            case 8: {
                this.viewModel.handleError((Throwable) object, true);
                break;
            }
            case 7: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseM3uChannels response = (ResponseM3uChannels) object;
                ArrayList<Channel> arrayList = new ArrayList<>(response.data);
                for (Channel channel : arrayList) {
                    // Copies each channel's favorite field into its isFavorite holder.
                    channel.isFavorite.f(channel.favorite);
                }
                // Any page other than 1 goes to internetChannelsNextPage, even if it is empty.
                // Page 1 either replaces internetChannels or shows the empty state and clears
                // selectedInternetChannel.
                if (viewModel.pageIndex != 1) {
                    viewModel.internetChannelsNextPage.setValue(new ArrayList<>(arrayList));
                }
                else {
                    if (arrayList.size() > 0) {
                        viewModel.internetChannels.setValue(arrayList);
                        viewModel.screenState.f(2);
                    } else {
                        viewModel.emptyMessage.setValue(viewModel.languageObservable.q.internet_channels.movies.no_movies_label);
                        viewModel.emptyVisible.f(true);
                        viewModel.selectedInternetChannel.setValue(null);
                        viewModel.screenState.f(1);
                     }
                }
                // Every page is appended, so allM3uChannels grows across pages and the index used
                // in case 12 refers to this combined list.
                viewModel.allM3uChannels.addAll(new ArrayList(arrayList));
                viewModel.maxPageIndex = response.meta.last_page;
                viewModel.processing.f(false);
                break;
            }
            case 6: {
                this.viewModel.handleError((Throwable) object, true);
                break;
            }
            case 5: {
                ChannelsViewModel viewModel = this.viewModel;
                List<TvChannelCategory> mainlist = (List<TvChannelCategory>) object;
                if (mainlist != null && mainlist.size() > 0) {
                    // Ids sit at the top of the int range: Catch-up is Integer.MAX_VALUE, PiP one
                    // less and Favorites two less. For server categories [A, B] the final order is
                    // [All, Favorites, A, B, Catch-up] with PiP appended last.
                    TvChannelCategory allCategory = new TvChannelCategory(viewModel.languageObservable.q.home.categories_all, R.drawable.ic_all, 0L);
                    TvChannelCategory catchUpCategory = new TvChannelCategory(viewModel.languageObservable.q.menu.catchup, R.drawable.ic_all, 2147483647L);
                    TvChannelCategory favorites_local = new TvChannelCategory(viewModel.languageObservable.q.menu.local_pip, R.drawable.ic_pip, 2147483646L);
                    TvChannelCategory favorites = new TvChannelCategory(viewModel.languageObservable.q.menu.favorites, R.drawable.ic_favorite, 2147483645L);
                    mainlist.add(0, favorites);
                    mainlist.add(0, allCategory);
                    mainlist.add(catchUpCategory);
                    // PiP is added only when the device supports picture-in-picture.
                    if (util.Device.isPipSupported(viewModel.getApplication())) {
                        mainlist.add(favorites_local);
                    }
                    viewModel.allCategories = mainlist;
                    // Selection starts on All, and namesEvent receives the names in the same order
                    // as allCategories.
                    viewModel.currentCategory = allCategory;
                    LiveEvent liveData = viewModel.namesEvent;
                    List<String> names = new ArrayList();
                    for (TvChannelCategory category : mainlist) {
                        names.add(category.category_name);
                    }
                    liveData.setValue(names);
                    break;
                } else {
                    // A null or empty list changes nothing in the view model.
                    break;
                }
            }
            case 4: {
                this.viewModel.handleError((Throwable) object, true);
                break;
            }
            case 3: {
                ChannelsViewModel viewModel = this.viewModel;
                List<TvChannelCategory> list = (List<TvChannelCategory>) object;
                TvChannelCategory tvChannelCategory = new TvChannelCategory();
                tvChannelCategory.category_name = viewModel.languageObservable.q.internet_channels.channels.favorite;
                // Same as case 12 but reads secondaryChannels at secondaryChannelIndex and drives
                // the secondary category list and secondaryScreenState.
                tvChannelCategory.is_added = viewModel.secondaryChannels.get(viewModel.secondaryChannelIndex).favorite;
                tvChannelCategory.checkBoxChecked.f(viewModel.secondaryChannels.get(viewModel.secondaryChannelIndex).favorite);
                tvChannelCategory.internetCategoryDrawableId = favoriteIcon;
                tvChannelCategory.internetCategoryFavoriteDrawableId = favoriteIconRed;
                list.add(0, tvChannelCategory);
                viewModel.secondaryChannelCategories.setValue(list);
                viewModel.secondaryScreenState.f(3);
                break;
            }
            case 1: {
                ChannelsViewModel viewModel = this.viewModel;
                ArrayList<LocalTv> list = (ArrayList<LocalTv>) object;
                String infoString = "channelsGet testtt " + list.size();
                Log.d("**com.arena**",infoString);
                // This branch uses 0 for empty and 1 for content, unlike the 1 and 2 used
                // elsewhere in this method.
                if (list.size() == 0) {
                    viewModel.screenState.f(0);
                    viewModel.channelsEmpty.f(true);
                } else {
                    viewModel.screenState.f(1);
                    viewModel.localTvEvent.setValue(list);
                    viewModel.channelsEmpty.f(false);
                }
                break;
            }
            case 0: {
                // The only error branch that passes false to handleError.
                this.viewModel.handleError((Throwable) object, false);
                break;
            }
        }
    }

    @Override
    public boolean test(Object object) {
        BaseViewModel viewModel = this.viewModel;
        Language language = (Language) object;
        // Compares ids only.
        return language.id == viewModel.languageObservable.q.id;
    }
}
