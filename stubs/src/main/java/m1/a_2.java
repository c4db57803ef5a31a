// Stand-in for ExoPlayer's BundleUtil (minified m1.a_2): B getBinder.
package m1;

import android.os.Bundle;
import android.os.IBinder;

public final class a_2 {
    public static IBinder B(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }
}
