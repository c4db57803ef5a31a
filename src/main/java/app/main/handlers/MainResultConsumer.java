/*
 * A second set of result and error handlers for ChannelsViewModel, chosen by the kind given to the
 * constructor. Error kinds pass the Throwable to handleError with true, except kind 10, which
 * passes false. Success kinds cover the chosen language (1), an added internet channel (2), TV
 * categories (8), EPG data (11), channel updates (15), internet category filters (16) and paged
 * m3u channels (19). Kind 19 pages by the same pageIndex and maxPageIndex fields as the internet
 * channel kind in MainDataConsumer, but drives internetScreenState.
 */
package app.main.handlers;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseBase;
import com.obrizo.tv.models.response.ResponseEpgs;
import com.obrizo.tv.models.response.ResponseInternetCategories;
import com.obrizo.tv.models.response.ResponseM3uChannels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.reactive.ValueConsumer;

public final class MainResultConsumer implements ValueConsumer {
    public final int kind;
    public final ChannelsViewModel viewModel;

    public MainResultConsumer(ChannelsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                viewModel.handleError((Throwable) value, true);
                return;
            case 1: {
                ChannelsViewModel viewModel = this.viewModel;
                Language language = (Language) value;
                // Store the new value and notify observers only when it changed
                androidx.databinding.k_2 languageObservable = viewModel.languageObservable;
                if (language != languageObservable.q) {
                    languageObservable.q = language;
                    languageObservable.d();
                }
                // The language is saved to preferences on every call, even when it equals the
                // current value.
                viewModel.repository.prefs.setLanguage(language);
                return;
            }
            case 2: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseBase response = (ResponseBase) value;
                androidx.databinding.k_2 urlInput = viewModel.urlInput;
                if ("" != urlInput.q) {
                    urlInput.q = "";
                    urlInput.d();
                }
                androidx.databinding.k_2 nameInput = viewModel.nameInput;
                if ("" != nameInput.q) {
                    nameInput.q = "";
                    nameInput.d();
                }
                viewModel.infoBoxMessage.f(viewModel.languageObservable.q.guide.internet_channels.add_channels.success_msg);
                return;
            }
            case 3:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 4:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 5:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 6:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 7:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 8: {
                ChannelsViewModel viewModel = this.viewModel;
                List<TvChannelCategory> list = (List<TvChannelCategory>) value;
                // A null or empty list sets screen state 0 and leaves the selected category and
                // categoriesEvent as they were.
                if (list != null && !list.isEmpty()) {
                    // Position and category are set before categoriesEvent is updated, so the
                    // first entry is already selected when the list is published.
                    viewModel.selectedCategoryPosition = 0;
                    viewModel.selectedCategory = list.get(0);
                    viewModel.categoriesEvent.setValue(list);
                    viewModel.screenState.f(1);
                } else {
                    viewModel.screenState.f(0);
                }
                return;
            }
            case 9:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 10:
                // The only kind in either consumer that passes false to handleError.
                this.viewModel.handleError((Throwable) value, false);
                return;
            case 11: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseEpgs response = (ResponseEpgs) value;
                // The response is not read; this branch works from epgDates and epgDays already
                // held by the view model.
                List<String> dates = viewModel.epgDates;
                if (dates == null || dates.isEmpty()) {
                    viewModel.emptyMessage.setValue(viewModel.languageObservable.q.no_epgs);
                    viewModel.emptyVisible.f(true);
                    viewModel.screenState.f(2);
                } else {
                    viewModel.epgDatesData.postValue(viewModel.epgDates);
                    // selectedEpgDay must be a valid index into epgDays, or get throws
                    // IndexOutOfBoundsException.
                    viewModel.epgEvent.postValue(viewModel.epgDays.get(viewModel.selectedEpgDay));
                    viewModel.screenState.f(4);
                }
                // Cleared in both branches, so the loading flag ends false whether or not dates
                // exist.
                viewModel.isLoadingEpg.f(false);
                return;
            }
            case 12:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 13:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 14:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 15: {
                ChannelsViewModel viewModel = this.viewModel;
                List list = (List) value;
                // The list is published as received.
                viewModel.channelsUpdate.setValue(list);
                return;
            }
            case 16: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseInternetCategories response = (ResponseInternetCategories) value;
                // Three fixed filter entries with ids 0, 1 and 2, for country, genre and name in
                // that order; the response categories are not part of this list.
                TvChannelCategory tvChannelCategory = new TvChannelCategory();
                tvChannelCategory.category_name = viewModel.languageObservable.q.internet_channels.add_channels.by_country_label;
                tvChannelCategory.id = 0L;
                TvChannelCategory tvChannelCategory2 = new TvChannelCategory();
                tvChannelCategory2.category_name = viewModel.languageObservable.q.internet_channels.add_channels.by_genre_label;
                tvChannelCategory2.id = 1L;
                TvChannelCategory tvChannelCategory3 = new TvChannelCategory();
                tvChannelCategory3.category_name = viewModel.languageObservable.q.internet_channels.add_channels.by_name_label;
                tvChannelCategory3.id = 2L;
                ArrayList<TvChannelCategory> arrayList = new ArrayList<>();
                arrayList.add(tvChannelCategory);
                arrayList.add(tvChannelCategory2);
                arrayList.add(tvChannelCategory3);
                viewModel.categoriesFilterEvent.setValue(arrayList);
                viewModel.internetCategories = response.categories;
                // Countries are appended, so every call adds to countryList; a null countries list
                // makes addAll throw NullPointerException.
                viewModel.countryList.addAll(response.countries);
                viewModel.processing.f(false);
                return;
            }
            case 17:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 18:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 19: {
                ChannelsViewModel viewModel = this.viewModel;
                ResponseM3uChannels responseM3uChannels = (ResponseM3uChannels) value;
                // The branch works on a copy of response.data, and favorite flags are applied
                // before anything is published.
                ArrayList channelList = new ArrayList<>(responseM3uChannels.data);
                Iterator iterator = channelList.iterator();
                while (iterator.hasNext()) {
                    Channel channel = (Channel) iterator.next();
                    channel.isFavorite.f(channel.favorite);
                }
                // Page 1 replaces m3uChannels, and later pages go to m3uChannelsNextPage. Example:
                // an empty first page publishes an empty list with internet screen state 1, while
                // a first page of 15 channels gives state 2.
                if (viewModel.pageIndex != 1) {
                    viewModel.m3uChannelsNextPage.setValue(new ArrayList<>(channelList));
                } else if (channelList.size() > 0) {
                    viewModel.m3uChannels.setValue(channelList);
                    viewModel.internetScreenState.f(2);
                } else {
                    viewModel.m3uChannels.setValue(new ArrayList<>());
                    viewModel.internetScreenState.f(1);
                }
                // Every page is appended to allM3uChannels, empty or not; nothing here clears it.
                viewModel.allM3uChannels.addAll(new ArrayList(channelList));
                // maxPageIndex is shared with the internet channel paging in MainDataConsumer, so
                // the reply handled last sets it.
                viewModel.maxPageIndex = responseM3uChannels.meta.last_page;
                viewModel.processing.f(false);
                return;
            }
            default:
                this.viewModel.handleError((Throwable) value, true);
                return;
        }
    }
}
