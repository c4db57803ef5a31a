/*
 * Clears the fragment's imageLoading flag when an image request finishes, whether it succeeded or
 * failed.
 */
package app.player;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obrizo.tv.screens.player.PlayerFragment;

public class ImageLoadListener implements RequestListener<Object> {
    public final PlayerFragment fragment;

    public ImageLoadListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource source, boolean flag) {
        this.fragment.imageLoading = false;
        // Returning false lets Glide go on to deliver the resource or the failure to the target as
        // usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Object> target, boolean flag) {
        this.fragment.imageLoading = false;
        return false;
    }
}
