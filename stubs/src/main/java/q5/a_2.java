// Stand-in for an ExoPlayer extractor (minified q5.a_2).
package q5;

public final class a_2 implements g5.h_2 {
}
