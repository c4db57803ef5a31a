/*
 * Focus listener for the player overlay with three behaviours chosen by mode. Mode 0 and the
 * default mode both, on gaining focus, restart the hide timer, show the button row, and sync then
 * hide the channel grid. Only the default mode also passes every change to onControlFocusChanged.
 * Mode 1 loads EPGs when focus arrives and shows the EPG grid and program details while focused.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

public final class OverlayFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final PlayerFragment fragment;

    public OverlayFocusListener(PlayerFragment fragment, int mode) {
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
                    fragment.controllerBinding.channelsGrid.setSelectedPosition(fragment.viewModel.channelIndex);
                    fragment.controllerBinding.channelsGrid.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            }
            case 1: {
                PlayerFragment fragment = this.fragment;
                if (hasFocus) {
                    // EPGs load only when focus is gained; losing focus just hides the two views.
                    fragment.viewModel.loadEpgs();
                }
                fragment.controllerBinding.epgGrid.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                View epgInfoView = fragment.binding.programDetails;
                // INVISIBLE rather than GONE keeps the program details' layout space while hidden.
                epgInfoView.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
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
