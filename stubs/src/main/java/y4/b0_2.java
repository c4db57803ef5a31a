// Stand-in for ExoPlayer's HeartRating (minified y4.b0_2).
package y4;

public final class b0_2 extends v0 {
    public static final g_2.a_2 s = null;

    public b0_2() {
    }

    public b0_2(boolean isHeart) {
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}
