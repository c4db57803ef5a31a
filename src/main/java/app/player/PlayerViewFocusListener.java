/*
 * Focus listener for player view controls, with behaviour chosen by mode. Mode 0 sends focus to
 * the static container when the EPG grid has no children, and mode 2 controls the progress bar's
 * scrubber. Mode 1 and the default mode do the same as ControlsFocusListener. On gaining focus
 * they restart the hide timer, show the buttons, and sync then hide the channel grid, and on every
 * change they call onControlFocusChanged.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;
import com.planet_digital.tv.R;

public final class PlayerViewFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final PlayerFragment fragment;

    public PlayerViewFocusListener(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0: {
                PlayerFragment fragment = this.fragment;
                // An empty EPG grid has nothing to take focus, so focus moves to the static
                // container instead.
                if (hasFocus && fragment.controllerBinding.epgGrid.getChildCount() == 0) {
                    fragment.controllerBinding.staticContainer.requestFocus();
                    return;
                }
                return;
            }
            case 1: {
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
            case 2: {
                PlayerFragment fragment = this.fragment;
                // If focus arrives while the player's q() is false, focus moves to the play/pause
                // control and the scrubber colour is left unchanged. Otherwise the scrubber turns
                // white on focus and transparent when focus leaves.
                if (!hasFocus || ((y4.d) fragment.playerWrapper.x).q()) {
                    fragment.controllerBinding.exoProgress.setScrubberColor(hasFocus ? fragment.getActivity().getResources().getColor(R.color.white) : fragment.getActivity().getResources().getColor(android.R.color.transparent));
                    return;
                } else {
                    fragment.controllerBinding.layoutPlayPause.requestFocus();
                    return;
                }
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
