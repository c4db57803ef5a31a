/*
 * Forwards player callbacks to a RadioFragment and acts on only three of them. A playing-state
 * change animates the equalizer bars, syncs viewModel.radioPlaying and, on start, calls
 * sourceFactory.d with player.x and sets playbackStarted. An error is logged and may pause the
 * player, and new media metadata updates the title text. Every other callback is empty. The
 * fragment's fields are read directly, so its binding, viewModel and player must already be set
 * when callbacks arrive.
 */
package radio.ui;

import android.os.Handler;

import util.Utils;

import b7.p_2;

import java.util.List;

import x6.i_2;

import y4.e0_2;
import y4.e1_2;
import y4.f0_2;
import y4.f1_2;
import y4.m;
import y4.p0_2;
import y4.r0_2;
import y4.s0_2;
import y4.v;

public class PlayerListener implements s0_2.d {
    public final RadioFragment fragment;

    public PlayerListener(RadioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void P(s0_2 player, s0_2.c_2 events) {

    }

    @Override
    public void B(m m) {

    }

    @Override
    public void o0(boolean isPlaying) {
        int play_lines = fragment.binding.equalizerContainer.getChildCount();
        for (int i = 0; i < play_lines; i++) {
            int finalI = i;
            // Delays spread the toggles evenly up to 500 ms, e.g. 4 bars give 125, 250, 375 and
            // 500 ms; with no bars the loop never runs, so the division never sees zero.
            new Handler().postDelayed(new EqualizerToggleTask(fragment ,finalI, isPlaying), 500L * (i + 1) / play_lines);
        }
        // The flag is written and d() called only on an actual change, so repeated callbacks with
        // the same value do nothing here.
        if (isPlaying != fragment.viewModel.radioPlaying.q) {
            fragment.viewModel.radioPlaying.q = isPlaying;
            fragment. viewModel.radioPlaying.d();
        }
        if(isPlaying) {
            fragment.sourceFactory.d(fragment.player.x);
            fragment.viewModel.playbackStarted = true;
        }
    }

    @Override
    public void f0(p0_2 error) {
        try {
            Utils.logPlayerError("radio: " + fragment.currentRadio.name, fragment.currentRadio.id, error);
            // Only acts when radioPlaying.q is still true; otherwise the error is just logged.
            if (fragment.viewModel.radioPlaying.q) {
                // 3 is the ready playback state
                if (((v) fragment.player.x).f() == 3) {
                    ((v) fragment.player.x).u0(false);
                }
                fragment.viewModel.radioPlaying.f(false);
            }
        } catch ( Exception ex) {
            // Any exception from logging or the player cast ends with radioPlaying.f(false),
            // whatever radioPlaying.q holds.
            fragment.viewModel.radioPlaying.f(false);
        }
    }

    @Override
    public void p0(p0_2 error) {

    }

    @Override
    public void D(boolean isLoading) {

    }

    @Override
    public void c0(boolean b) {

    }

    @Override
    public void E(int playbackState) {
    }

    @Override
    public void b(boolean shuffleModeEnabled) {

    }

    @Override
    public void C(r0_2 playbackParameters) {

    }

    @Override
    public void k(int repeatMode) {

    }

    @Override
    public void n0(int timelineChangeReason, boolean isLocal) {

    }

    @Override
    public void V(boolean playWhenReady, int reason) {

    }

    @Override
    public void l0(e1_2 timeline, int reason) {

    }

    @Override
    public void N() {

    }

    @Override
    public void O() {

    }

    @Override
    public void R(s0_2.b_2 events) {

    }

    @Override
    public void Y(d6.f0_2 trackGroups, i_2 trackSelections) {

    }

    @Override
    public void h(List cues) {

    }

    @Override
    public void g(p_2 vol) {

    }

    @Override
    public void o(t5.a_2 metadata) {

    }

    @Override
    public void d0(int w, int h) {
    }

    @Override
    public void M(boolean loading) {

    }

    @Override
    public void Z(s0_2.e_2 oldPosition, s0_2.e_2 newPosition, int reason) {

    }

    @Override
    public void S(float speed) {

    }

    @Override
    public void U(int repeatMode) {

    }

    @Override
    public void z(boolean isPlaying, int playbackState) {

    }

    @Override
    public void y(int t) {

    }

    @Override
    public void A(f0_2 mediaMetadata) {
        fragment.binding.titleText.setText(mediaMetadata.p);
    }

    @Override
    public void L(e0_2 mediaItem, int reason) {

    }

    @Override
    public void F(f1_2 tracks) {

    }
}
