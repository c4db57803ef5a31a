// Stand-in for an ExoPlayer extractor (minified h5.a_2).
package h5;

public final class a_2 implements g5.h_2 {
    public a_2(int flags) {
    }
}
