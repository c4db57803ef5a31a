// Stand-in for ExoPlayer's DecoderCounters.
package decoder;

public class DecoderCounters {
}