// Stand-in for an ExoPlayer extractor (minified o5.c_2).
package o5;

public final class c_2 implements g5.h_2 {
}
