/*
 * Handles clicks on player controls, with the behaviour chosen by mode. Mode 0 toggles the current
 * channel's favourite state. It puts the channel id into one of three id arguments, sends an add
 * or remove request through the view model's repository, and adds the observer to the view model's
 * disposables. Any other mode first refreshes EPGs if a selection is pending, then calls Z(0L) on
 * the player when its q() check holds.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

public final class ChannelClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerFragment fragment;

    public ChannelClickListener(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PlayerViewModel viewModel = this.fragment.viewModel;
                String chSource = "";
                String vodId = "";
                String program = "";
                // A channel without src sends its id as vodId when internet_channel is set, and as
                // program otherwise. A channel with src sends it as chSource. Only one of the
                // three is filled; the other two stay empty strings.
                if (viewModel.currentChannel.src == null || viewModel.currentChannel.src.isEmpty()) {
                    if (viewModel.currentChannel.internet_channel) {
                        vodId = String.valueOf(viewModel.currentChannel.id);
                    } else {
                        program = String.valueOf(viewModel.currentChannel.id);
                    }
                } else {
                    chSource = String.valueOf(viewModel.currentChannel.id);
                }
                // The channel is added only when both the observable isFavorite flag and the plain
                // favorite field are false. If either is true, it is removed instead.
                if (!viewModel.currentChannel.isFavorite.get() && !viewModel.currentChannel.favorite) {
                    yd.b_2 disposables = viewModel.disposables;
                    xd.n_2 request = viewModel.repository.addFavorite(chSource, vodId, "", "", program);
                    EpgResultCallback onSuccess = new EpgResultCallback(viewModel, 2);
                    EpgLabelFunction onError = new EpgLabelFunction(viewModel, 3);
                    ee.e_2 observer = new ee.e_2(onSuccess, onError);
                    request.b(observer);
                    disposables.a(observer);
                    return;
                }
                yd.b_2 disposables = viewModel.disposables;
                xd.n_2 request = viewModel.repository.removeFavorite(chSource, vodId, "", "", program);
                EpgLabelFunction onSuccess = new EpgLabelFunction(viewModel, 2);
                RefreshTokenCallback onError = new RefreshTokenCallback(viewModel, 1);
                ee.e_2 observer = new ee.e_2(onSuccess, onError);
                request.b(observer);
                disposables.a(observer);
                return;
            }
            default: {
                PlayerFragment fragment = this.fragment;
                if (fragment.viewModel.pendingSelection) {
                    // The flag is set only when a selection is pending, and always before
                    // refreshEpgs runs.
                    fragment.epgRefreshRequested = true;
                    fragment.viewModel.refreshEpgs();
                }
                if (((y4.d) fragment.playerWrapper.x).q()) {
                    ((y4.d) fragment.playerWrapper.x).Z(0L);
                    return;
                }
                return;
            }
        }
    }
}
