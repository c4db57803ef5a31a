/*
 * Runnable for the player fragment. Mode 0 clears the view model's info and status texts. Any
 * other mode performs one countdown tick on the shared countdown fields that PlayerDataObserver
 * sets up.
 */
package app.player;

import com.obrizo.tv.screens.player.PlayerFragment;

public final class PlayerRefreshTask implements Runnable {
    public final int mode;
    public final PlayerFragment fragment;

    public PlayerRefreshTask(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PlayerFragment fragment = this.fragment;
                fragment.viewModel.infoText.set("");
                fragment.viewModel.statusText.set("");
                return;
            }
            default: {
                PlayerFragment fragment = this.fragment;
                // With step 1000 and 3000 left, one tick shows "2" and reposts itself. It stops
                // only at exactly 0, so countdownRemaining must start as a multiple of
                // animationDurationMs.
                fragment.countdownRemaining -= fragment.animationDurationMs;
                fragment.binding.countdownText.setText(String.valueOf(fragment.countdownRemaining / fragment.animationDurationMs));
                if (fragment.countdownRemaining != 0) {
                    // It reposts fragment.countdownRunnable rather than this, so the chain
                    // continues with whichever runnable the fragment holds at that moment, posted
                    // on the fragment's current countdownHandler.
                    fragment.countdownHandler.postDelayed(fragment.countdownRunnable, fragment.animationDurationMs);
                    return;
                }
                return;
            }
        }
    }
}
