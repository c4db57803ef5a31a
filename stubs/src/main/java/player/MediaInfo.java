// Stand-in for ExoPlayer's MediaMetadata.
package player;

public class MediaInfo {
}