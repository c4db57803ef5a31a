// Stand-in for ExoPlayer's DecoderCounters (minified b5.e_2).
package b5;

public class e_2 {
}