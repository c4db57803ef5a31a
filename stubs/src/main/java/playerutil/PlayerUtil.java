// Stand-in for ExoPlayer's Util.
package playerutil;

public final class PlayerUtil {
    public static int ceilDivide(int numerator, int denominator) {
        return 0;
    }
}