/*
 * Responds to the visibility values passed to G on behalf of the player fragment. For anything but
 * View.VISIBLE it posts DelayedFragmentTask kind 5 for later, runs animateControls(true) once if
 * the fragment flagged it as pending, and sets the player view's alpha to 1.
 */
package app.player;

import android.os.Handler;
import android.view.View;

import app.tasks.DelayedFragmentTask;

import com.obrizo.tv.screens.player.PlayerFragment;

public final class ControllerVisibilityListener implements com.google.android.exoplayer2.ui.b_2.e_2 {
    public final PlayerFragment fragment;

    public ControllerVisibilityListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void G(int visibility) {
        PlayerFragment fragment = this.fragment;

        // VISIBLE is ignored; any other visibility reveals the player view at full opacity.
        if (visibility != View.VISIBLE) {
            // new Handler() binds to the calling thread's looper, so the task runs on that same
            // thread 500 ms later.
            new Handler().postDelayed(new DelayedFragmentTask(fragment, 5), 500L);

            // The deferred overlay update runs once, then the flag is cleared.
            if (fragment.animateDownPending) {
                fragment.animateControls(true);
                fragment.animateDownPending = false;
            }

            fragment.binding.playerView.setAlpha(1f);
        }
    }
}
