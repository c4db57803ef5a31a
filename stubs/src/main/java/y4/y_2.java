// Stand-in for ExoPlayer's ExoPlayerImplInternal (minified y4.y_2): e_2 its listener, d its PlaybackInfoUpdate.
package y4;

public final class y_2 {
    public interface e_2 {
    }

    public static final class d {
        public PlaybackInfo b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }
}
