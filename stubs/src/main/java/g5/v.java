// Stand-in for ExoPlayer's TrackOutput (minified g5.v).
package g5;

public interface v {
}
