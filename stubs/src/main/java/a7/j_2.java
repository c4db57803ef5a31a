// Stand-in for ExoPlayer's FlagSet (minified a7.j_2).
package a7;

import android.util.SparseBooleanArray;

public final class j_2 {
    /**
     * The flags are dropped here; ExoPlayer's FlagSet keeps them for its queries.
     */
    public j_2(SparseBooleanArray flags, Object unused) {
    }
}
