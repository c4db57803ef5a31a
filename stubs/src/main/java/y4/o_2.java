// Stands in for the ExoPlayer interface (com.google.android.exoplayer2.ExoPlayer).
package y4;

public interface o_2 extends s0_2 {
}
