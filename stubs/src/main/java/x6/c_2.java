// Stands in for ExoPlayer's DefaultTrackSelector.
package x6;

import android.content.Context;

/**
 * Only stores the context, while ExoPlayer's DefaultTrackSelector selects tracks.
 */
public class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public static class d {
    }

    public static class b_2 {
        public b_2(int rendererIndex, d6.e0_2 group, int trackIndex, d parameters, int support, boolean replace) {
        }
    }

    public static class h_2 {
        public interface a_2 {
            java.util.List b(int rendererIndex, d6.e0_2 group, int[] supports);
        }
    }
}
