// Stand-in for ExoPlayer's StarRating (minified y4.b1).
package y4;

public final class b1 extends v0 {
    public static final g_2.a_2 s = null;

    public b1(int maxStars) {
    }

    public b1(int maxStars, float starRating) {
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}
