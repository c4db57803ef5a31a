package app.player;

import android.os.Handler;

import app.tasks.DelayedFragmentTask;

import com.obrizo.tv.screens.player.PlayerFragment;

public final class PlaybackStateListener implements com.google.android.exoplayer2.ui.b_2.e_2 {
    public final PlayerFragment fragment;

    public PlaybackStateListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void G(int state) {
        PlayerFragment fragment = this.fragment;

        // State 0 is ignored; any other state reveals the player view at full opacity.
        if (state != 0) {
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
