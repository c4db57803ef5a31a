// Stand-in for ExoPlayer's Extractor (minified g5.h_2).
package g5;

public interface h_2 {
}
