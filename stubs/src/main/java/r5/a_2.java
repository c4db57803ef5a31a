// Stand-in for an ExoPlayer extractor (minified r5.a_2).
package r5;

public final class a_2 implements g5.h_2 {
}
