// Stand-in for ExoPlayer's ProgressiveMediaSource (minified d6.w_2).
package d6;

public class w_2 {
    public void z(long durationUs, boolean isSeekable, boolean isLive) {
    }
}
