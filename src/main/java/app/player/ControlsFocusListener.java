/*
 * Reacts to focus changes on player controls; both modes run identical code. When a control gains
 * focus, it restarts the hide timer, shows the player button row, selects the current channel
 * index in the channel grid and hides the grid. On every change, gained or lost, it then passes
 * the focus state to onControlFocusChanged.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

public final class ControlsFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final PlayerFragment fragment;

    public ControlsFocusListener(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0: {
                PlayerFragment fragment = this.fragment;
                if (hasFocus) {
                    fragment.restartHideTimer();
                    fragment.controllerBinding.layoutPlayerButtons.setVisibility(View.VISIBLE);
                    // The selection is synced before the grid is hidden with INVISIBLE, which
                    // keeps its layout space. The grid's selection therefore already matches
                    // channelIndex when it is shown again.
                    fragment.controllerBinding.channelsGrid.setSelectedPosition(fragment.viewModel.channelIndex);
                    fragment.controllerBinding.channelsGrid.setVisibility(View.INVISIBLE);
                }
                fragment.onControlFocusChanged(hasFocus);
                return;
            }
            default: {
                PlayerFragment fragment = this.fragment;
                if (hasFocus) {
                    fragment.restartHideTimer();
                    fragment.controllerBinding.layoutPlayerButtons.setVisibility(View.VISIBLE);
                    fragment.controllerBinding.channelsGrid.setSelectedPosition(fragment.viewModel.channelIndex);
                    fragment.controllerBinding.channelsGrid.setVisibility(View.INVISIBLE);
                }
                fragment.onControlFocusChanged(hasFocus);
                return;
            }
        }
    }
}
