// Stand-in for ExoPlayer's Bundleable (minified y4.g_2) with its Creator a_2.
package y4;

import android.os.Bundle;

public interface g_2 {
    interface a_2<T extends g_2> {
        T d(Bundle bundle);
    }
}
