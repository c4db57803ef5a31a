// Stands in for ExoPlayer's TrackGroupArray (a listener parameter only).
package d6;

public class f0_2 {
}
