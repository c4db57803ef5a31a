/*
 * Runs one deferred player action, chosen by mode. Modes 0 to 3 cast target to a PlayerFragment
 * and, in turn, set the info layout to GONE, set the overlay to INVISIBLE, call d() on the player
 * view, or clear inputLocked. Any other mode runs target as a Runnable.
 */
package app.player;

import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

public final class PlayerDelayedTask implements ae.a_2 {
    public final int mode;
    /**
     * Typed as Object because the default mode needs a Runnable and the other modes need a
     * PlayerFragment. A mismatch fails with ClassCastException only when run() is called.
     */
    public final Object target;

    public PlayerDelayedTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PlayerFragment fragment = (PlayerFragment) this.target;
                fragment.binding.infoLayout.setVisibility(View.GONE);
                break;
            }
            case 1: {
                PlayerFragment fragment = (PlayerFragment) this.target;
                fragment.binding.overlayView.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                PlayerFragment fragment = (PlayerFragment) this.target;
                fragment.binding.playerView.d();
                break;
            }
            case 3: {
                PlayerFragment fragment = (PlayerFragment) this.target;
                fragment.inputLocked = false;
                break;
            }
            default:
                ((Runnable) this.target).run();
                break;
        }
    }
}
