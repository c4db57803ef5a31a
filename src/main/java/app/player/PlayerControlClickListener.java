/*
 * Click handler for two player controls, chosen by mode. Mode 0 records in Utils.hintSeen that the
 * hint was seen, hides the hint overlay and moves focus to the player button row. Any other mode
 * calls toggleEpg on the fragment.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

import util.Utils;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerFragment fragment;

    public PlayerControlClickListener(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PlayerFragment fragment = this.fragment;
                Utils.hintSeen.setValue(Boolean.TRUE);
                fragment.binding.hintOverlay.setVisibility(View.INVISIBLE);
                // Focus moves to the button row only after the overlay has been hidden.
                fragment.controllerBinding.layoutPlayerButtons.requestFocus();
                return;
            }
            default: {
                PlayerFragment fragment = this.fragment;
                fragment.toggleEpg();
                return;
            }
        }
    }
}
