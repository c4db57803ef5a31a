// Stand-in for ExoPlayer's merged Bundleable creators: d reads nothing and gives null.
package app.util;

import android.os.Bundle;

public final class BundleFactory implements y4.g_2.a_2 {
    @Override
    public y4.g_2 d(Bundle bundle) {
        return null;
    }
}
