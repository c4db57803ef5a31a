// Stand-in for ExoPlayer's TrackGroup (minified d6.e0_2): p its length.
package d6;

public final class e0_2 implements y4.g_2 {
    public static final y4.g_2.a_2<e0_2> t = null;
    public int p;
}
