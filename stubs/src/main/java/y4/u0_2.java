// Stand-in for ExoPlayer's PlaylistTimeline (minified y4.u0_2): x its timelines.
package y4;

public final class u0_2 extends e1_2 {
    public e1_2[] x = new e1_2[0];
}
