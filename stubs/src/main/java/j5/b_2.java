// Stand-in for an ExoPlayer extractor (minified j5.b_2).
package j5;

public final class b_2 implements g5.h_2 {
}
