// Stand-in for ExoPlayer's BundleableUtil (minified a7.a_2).
package a7;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class a_2 {
    public static <T extends y4.g_2> T c(y4.g_2.a_2<T> creator, Bundle bundle) {
        return bundle == null ? null : creator.d(bundle);
    }

    /**
     * Always empty here, whatever is passed; ExoPlayer builds one object per bundle through the
     * creator.
     */
    public static List b(y4.g_2.a_2 creator, List bundles, Object defaultValue) {
        return Collections.emptyList();
    }
}
