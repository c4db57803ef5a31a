// Minified Glide Options (w2.g_2): wraps the real com.bumptech.glide.load.Options.
package w2;

import com.bumptech.glide.load.Options;

public final class g_2 {
    public final Options options = new Options();
}
