/*
 * Handles PlayerViewModel request results, with type selecting the case. Type 0 receives the EPG
 * list for the current channel. Type 1 routes an error to handleError. Type 2 marks the current
 * channel as favourite from a ResponseAddFavorite. Any other type handles a failed stream-token
 * refresh by publishing the stored token again and then handling the error.
 */
package app.player;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.response.ResponseAddFavorite;

import java.util.ArrayList;
import java.util.List;

import util.LiveEvent;

public final class EpgResultCallback implements ae.b_2 {
    public final int type;
    public final PlayerViewModel viewModel;

    public EpgResultCallback(PlayerViewModel playerViewModel, int i) {
        this.type = i;
        this.viewModel = playerViewModel;
    }

    @Override // ae.b_2
    public final void e(Object value) {
        switch (this.type) {
            case 0:
                boolean hadEpgs;
                PlayerViewModel playerViewModel = this.viewModel;
                List<Epg> list = (List<Epg>) value;
                // A null or empty result publishes a new empty list and leaves currentChannel.epgs
                // untouched.
                if (list == null || list.isEmpty()) {
                    playerViewModel.epgsLiveData.setValue(new ArrayList<>());
                    return;
                }
                // Whether the channel already had entries decides the event. A refresh goes to
                // epgsUpdateLiveData without recomputing epgIndex, while a first load computes
                // epgIndex and then publishes on epgsLiveData.
                if (playerViewModel.currentChannel.epgs == null || playerViewModel.currentChannel.epgs.isEmpty()) {
                    hadEpgs = false;
                } else {
                    hadEpgs = true;
                }
                playerViewModel.currentChannel.epgs = list;
                if (hadEpgs) {
                    playerViewModel.epgsUpdateLiveData.setValue(list);
                    return;
                }
                // The index is set before epgsLiveData fires, because PlayerObserver reads
                // viewModel.epgIndex when the list arrives.
                playerViewModel.setEpgIndexFromList(list);
                playerViewModel.epgsLiveData.setValue(list);
                return;
            case 1:
                this.viewModel.handleError((Throwable) value, true);
                return;
            case 2:
                PlayerViewModel playerViewModel2 = this.viewModel;
                ResponseAddFavorite responseAddFavorite = (ResponseAddFavorite) value;
                playerViewModel2.currentChannel.isFavorite.f(true);
                playerViewModel2.currentChannel.favorite = true;
                playerViewModel2.favoriteLiveData.setValue(true);
                playerViewModel2.messageEvent.setValue(responseAddFavorite.message);
                Channel item = responseAddFavorite.item;
                // As in the removal path, the returned channel copies num and is sent to
                // favoriteChannelLiveData through a raw LiveEvent cast.
                item.num = playerViewModel2.currentChannel.num;
                ((LiveEvent) playerViewModel2.favoriteChannelLiveData).setValue(item);
                return;
            default:
                PlayerViewModel playerViewModel3 = this.viewModel;
                Throwable error = (Throwable) value;
                // The stored token, which may be null, is published again before the error is
                // handled.
                playerViewModel3.streamTokenLiveData.setValue(playerViewModel3.getStreamToken());
                playerViewModel3.handleError(error, true);
                return;
        }
    }
}
