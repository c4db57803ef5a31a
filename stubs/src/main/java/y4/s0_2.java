// Stands in for ExoPlayer's Player interface (com.google.android.exoplayer2.Player) with its Listener,
// Events, Commands and PositionInfo; the listener's callbacks are empty by default.
package y4;

import java.util.List;

public interface s0_2 {

    interface d {
        default void A(f0_2 mediaMetadata) {
        }

        default void B(m deviceInfo) {
        }

        default void C(r0_2 playbackParameters) {
        }

        default void D(boolean isLoading) {
        }

        default void E(int playbackSuppressionReason) {
        }

        default void F(f1_2 tracks) {
        }

        default void L(e0_2 mediaItem, int reason) {
        }

        default void M(boolean isLoading) {
        }

        default void N() {
        }

        default void O() {
        }

        default void P(s0_2 player, c_2 events) {
        }

        default void R(b_2 commands) {
        }

        default void S(float volume) {
        }

        default void U(int playbackState) {
        }

        default void V(boolean playWhenReady, int playbackState) {
        }

        default void Y(d6.f0_2 trackGroups, x6.i_2 trackSelections) {
        }

        default void Z(e_2 oldPosition, e_2 newPosition, int reason) {
        }

        default void b(boolean shuffleModeEnabled) {
        }

        default void c0(boolean deviceMuted) {
        }

        default void d0(int width, int height) {
        }

        default void f0(p0_2 error) {
        }

        default void g(b7.p_2 videoSize) {
        }

        default void h(List cues) {
        }

        default void k(int repeatMode) {
        }

        default void l0(e1_2 timeline, int reason) {
        }

        default void n0(int volume, boolean muted) {
        }

        default void o(t5.a_2 metadata) {
        }

        default void o0(boolean isPlaying) {
        }

        default void p0(p0_2 error) {
        }

        default void y(int reason) {
        }

        default void z(boolean playWhenReady, int reason) {
        }
    }

    final class b_2 implements g_2 {
        public static final b_2 q = new b_2(null, null);

        /**
         * The flags are dropped, so every instance holds no commands, unlike ExoPlayer's Commands,
         * which keeps its flag set.
         */
        public b_2(a7.j_2 flags, Object unused) {
        }
    }

    final class c_2 {
    }

    final class e_2 {
    }
}
