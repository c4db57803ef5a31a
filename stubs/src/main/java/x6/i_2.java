// Stands in for ExoPlayer's TrackSelectionArray (a listener parameter only).
package x6;

public class i_2 {
}
