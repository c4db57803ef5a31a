// Stand-in for ExoPlayer's ExtractorsFactory (minified g5.k_2).
package g5;

import android.net.Uri;

import java.util.Map;

public interface k_2 {
    h_2[] g(Uri uri, Map map);
}
