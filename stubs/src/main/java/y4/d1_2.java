// Stand-in for ExoPlayer's ThumbRating (minified y4.d1_2).
package y4;

public final class d1_2 extends v0 {
    public static final g_2.a_2 s = null;
}
