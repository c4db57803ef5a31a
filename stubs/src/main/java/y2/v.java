// Minified Glide Resource (y2.v): the real com.bumptech.glide.load.engine.Resource, d() = recycle().
package y2;

import com.bumptech.glide.load.engine.Resource;

public interface v<Z> extends Resource<Z> {
    default void d() {
        recycle();
    }
}
