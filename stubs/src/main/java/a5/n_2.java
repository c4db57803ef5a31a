// Stand-in for ExoPlayer's static helpers (minified a5.n_2).
package a5;

import android.os.Bundle;

public final class n_2 {
    public static Integer g(int field, Bundle bundle) {
        return bundle.getInt(Integer.toString(field, 36));
    }

    public static String h(int length, String prefix, int value) {
        return prefix + value;
    }
}
