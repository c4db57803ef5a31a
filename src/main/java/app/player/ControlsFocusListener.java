package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

/**
 * Both modes behave identically.
 */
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
                    fragment.controlsBinding.controlsLayout.setVisibility(View.VISIBLE);
                    // The selection is set while the list stays invisible, so the list already
                    // points at the current channel when it is shown.
                    fragment.controlsBinding.channelList.setSelectedPosition(fragment.viewModel.channelIndex);
                    fragment.controlsBinding.channelList.setVisibility(View.INVISIBLE);
                }
                // Runs on focus loss too, not only on gain.
                fragment.onControlFocusChanged(hasFocus);
                return;
            }
            default: {
                PlayerFragment fragment = this.fragment;
                if (hasFocus) {
                    fragment.restartHideTimer();
                    fragment.controlsBinding.controlsLayout.setVisibility(View.VISIBLE);
                    fragment.controlsBinding.channelList.setSelectedPosition(fragment.viewModel.channelIndex);
                    fragment.controlsBinding.channelList.setVisibility(View.INVISIBLE);
                }
                fragment.onControlFocusChanged(hasFocus);
                return;
            }
        }
    }
}
