// Stand-in for ExoPlayer's TrackGroup.
package mediasource;

import player.MediaFormat;

public class TrackFormatGroup {
    public int length;
    public MediaFormat[] formats;
}