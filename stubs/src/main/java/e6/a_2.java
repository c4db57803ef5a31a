// Stand-in for ExoPlayer's AdPlaybackState (minified e6.a_2).
package e6;

public final class a_2 implements y4.g_2 {
    public static final e6.a_2 v = new e6.a_2();
    public static final y4.g_2.a_2 x = null;
}
