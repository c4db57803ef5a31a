// Stand-in for an ExoPlayer DRM internal (minified c5.i_2) with its callback b_2.
package c5;

public final class i_2 {
    public interface b_2 {
        void a();
    }
}
