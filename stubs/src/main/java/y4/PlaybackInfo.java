// Stand-in for ExoPlayer's PlaybackInfo: a the timeline, b the period id, d the requested and s the current position.
package y4;

public final class PlaybackInfo {
    public e1_2 a;
    public d6.u_2.b_2 b;
    public long d;
    public long s;
}
