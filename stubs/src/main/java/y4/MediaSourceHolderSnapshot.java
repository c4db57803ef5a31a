// Stand-in for ExoPlayer's MediaSourceHolderSnapshot: b its timeline.
package y4;

public final class MediaSourceHolderSnapshot {
    public e1_2 b;
}
