// Stands in for ExoPlayer's PlaybackParameters (a listener parameter only).
package y4;

public class r0_2 {
}
