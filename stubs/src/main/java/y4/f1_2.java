// Stand-in for ExoPlayer's TracksInfo (minified y4.f1_2) with its TrackGroupInfo a_2.
package y4;

import java.util.List;

public final class f1_2 implements g_2 {
    /**
     * Ignores the list, which ExoPlayer's TracksInfo keeps.
     */
    public f1_2(List trackGroupInfos) {
    }

    public static final class a_2 implements g_2 {
        public static final g_2.a_2 t = null;

        public a_2(d6.e0_2 trackGroup, int[] trackSupport, int trackType, boolean[] trackSelected) {
        }

        public static String a(int field) {
            return Integer.toString(field, 36);
        }
    }
}
