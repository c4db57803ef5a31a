// Stand-in for ExoPlayer's Format.
package player;

public class MediaFormat {
    public int width;
    public int height;
}