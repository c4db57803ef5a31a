// Stand-in for ExoPlayer's Timeline (minified y4.e1_2): r isEmpty, d its Window, b_2 its Period, c_2 a timeline from lists.
package y4;

import android.os.IBinder;

public class e1_2 implements g_2 {
    /**
     * Always true in this stub, unlike ExoPlayer's Timeline, which is empty only when it has no
     * windows.
     */
    public boolean r() {
        return true;
    }

    public static r9.t_2 a(g_2.a_2 creator, IBinder binder) {
        return null;
    }

    public static String s(int field) {
        return Integer.toString(field, 36);
    }

    public static final class d implements g_2 {
        public static final g_2.a_2 J = null;
    }

    public static final class b_2 implements g_2 {
        public static final g_2.a_2 w = null;

        public static String h(int field) {
            return Integer.toString(field, 36);
        }

        public b_2 i(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                e6.a_2 adPlaybackState, boolean isPlaceholder) {
            return this;
        }
    }

    public static final class c_2 extends e1_2 {
        public c_2(r9.t_2 windows, r9.t_2 periods, int[] shuffledWindowIndices) {
        }
    }
}
