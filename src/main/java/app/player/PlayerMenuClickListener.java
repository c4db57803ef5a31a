/*
 * Click handler for player menu items, chosen by mode. Mode 0 asks the hosting MainActivity for
 * audio permission, passing true. Mode 1 calls d() on the player view. Any other mode moves focus
 * to the EPG grid.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

public final class PlayerMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerFragment fragment;

    public PlayerMenuClickListener(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PlayerFragment fragment = this.fragment;
                // The cast needs the fragment to be hosted by MainActivity; any other host throws
                // ClassCastException. A detached fragment's getActivity() returns null.
                MainActivity activity = (MainActivity) fragment.getActivity();
                activity.requestAudioPermission(true);
                return;
            }
            case 1: {
                PlayerFragment fragment = this.fragment;
                fragment.binding.playerView.d();
                return;
            }
            default:
                this.fragment.controllerBinding.epgGrid.requestFocus();
                return;
        }
    }
}
