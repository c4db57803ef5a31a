// Stand-in for an ExoPlayer extractor (minified n5.g_2).
package n5;

public final class g_2 implements g5.h_2 {
    public g_2(int flags) {
    }
}
