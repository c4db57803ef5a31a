// Stand-in for ExoPlayer's PercentageRating (minified y4.o0_2).
package y4;

public final class o0_2 extends v0 {
    public static final g_2.a_2 r = null;

    public o0_2() {
    }

    /**
     * The percentage is dropped; ExoPlayer's PercentageRating keeps it.
     */
    public o0_2(float percent) {
    }
}
