// Stand-in for an ExoPlayer extractor (minified l5.d).
package l5;

public final class d implements g5.h_2 {
    public d(int flags) {
    }
}
