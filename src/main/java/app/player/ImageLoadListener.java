package app.player;

import com.obrizo.tv.screens.player.PlayerFragment;

/**
 * Both callbacks, including the one given an error, clear imageLoading and return false, so the
 * flag is reset however the load ends.
 */
public class ImageLoadListener implements o3.f_2 {
    public final PlayerFragment fragment;

    public ImageLoadListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override // o3.f_2
    public boolean a(Object resource, Object model, p3.g_2 target, w2.a_2 source, boolean flag) {
        this.fragment.imageLoading = false;
        return false;
    }

    @Override // o3.f_2
    public boolean b(y2.r_2 error, Object model, p3.g_2 target, boolean flag) {
        this.fragment.imageLoading = false;
        return false;
    }
}
