// Stand-in for an ExoPlayer Bundleable (minified y4.n_2) read from a Bundle.
package y4;

import android.os.Bundle;

public final class n_2 implements g_2 {
    public n_2(Bundle bundle) {
    }
}
