/*
 * Serves PlayerViewModel both as a labeling step and as a result callback, with the int type
 * choosing the callback behaviour. loadEpgs places a type 0 instance in its EPG chain. There,
 * apply sets each Epg's dateLabel from its start time: the localized today, yesterday or tomorrow
 * label, or else the Epg's own formatted date, which is also used when parsing fails. As a
 * callback, type 2 clears the current channel's favourite state from a ResponseAddFavorite and
 * publishes the message and the returned channel, and every other type forwards a Throwable to
 * handleError.
 */
package app.player;

import android.text.format.DateUtils;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.response.ResponseAddFavorite;

import java.util.Calendar;
import java.util.Date;

import base.BaseViewModel;
import util.LiveEvent;

public final class EpgLabelFunction implements ae.c_2, ae.b_2 {
    /**
     * Chooses the branch in e(): 2 handles a response that clears the favourite, and any other
     * value treats the argument as an error.
     */
    public final int type;
    public final PlayerViewModel viewModel;

    public EpgLabelFunction(PlayerViewModel playerViewModel, int i) {
        this.type = i;
        this.viewModel = playerViewModel;
    }

    // Labels the epg as today, yesterday, tomorrow or with its formatted date
    @Override // ae.c_2
    public Object apply(Object value) {
        BaseViewModel channelsViewModel = this.viewModel;
        Epg epg = (Epg) value;
        try {
            // Epg.inputSdf fixes the expected format of epg.start. A parse failure goes to the
            // catch block, which falls back to the formatted date.
            Date date = Epg.inputSdf.parse(epg.start);
            if (DateUtils.isToday(date.getTime())) {
                epg.dateLabel = channelsViewModel.languageObservable.q.channels.epg_today_label;
            } else {
                // Yesterday is found by moving a calendar back one day and comparing day, month
                // and year separately. On the first of a month, the previous day falls in the
                // prior month, so the month and year checks are needed as well.
                Calendar start = Calendar.getInstance();
                Calendar yesterday = Calendar.getInstance();
                start.setTime(date);
                yesterday.add(Calendar.DAY_OF_MONTH, -1);
                if (start.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH)
                        && start.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)
                        && start.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)) {
                    epg.dateLabel = channelsViewModel.languageObservable.q.channels.epg_yesterday_label;
                } else {
                    // Tomorrow uses fresh calendars in the same way, shifted forward one day, so
                    // the check also holds across the end of a month or year.
                    Calendar start2 = Calendar.getInstance();
                    Calendar tomorrow = Calendar.getInstance();
                    start2.setTime(date);
                    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                    if (start2.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH)
                            && start2.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH)
                            && start2.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)) {
                        epg.dateLabel = channelsViewModel.languageObservable.q.channels.epg_tomorrow_label;
                    } else {
                        epg.dateLabel = epg.getFormatedDate();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            epg.dateLabel = epg.getFormatedDate();
        }
        // The labeled epg itself is returned, wrapped in a new ke.f_2.
        return new ke.f_2<>(epg);
    }

    @Override // ae.b_2
    public void e(Object value) {
        switch (this.type) {
            case 1:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 2:
                PlayerViewModel playerViewModel = this.viewModel;
                ResponseAddFavorite responseAddFavorite = (ResponseAddFavorite) value;
                // Both isFavorite and the plain favorite field are updated, so bound views and
                // later reads of currentChannel.favorite agree.
                playerViewModel.currentChannel.isFavorite.f(false);
                playerViewModel.currentChannel.favorite = false;
                playerViewModel.favoriteLiveData.setValue(false);
                playerViewModel.messageEvent.setValue(responseAddFavorite.message);
                Channel item = responseAddFavorite.item;
                // The returned channel takes the current channel's num before it is published. The
                // raw LiveEvent cast is what lets a Channel be passed to a field declared with
                // TvChannel.
                item.num = playerViewModel.currentChannel.num;
                ((LiveEvent) playerViewModel.unfavoriteChannelLiveData).setValue(item);
                return;
            default:
                this.viewModel.handleError((Throwable) value, true);
                return;
        }
    }
}
