// Stand-in for the minified static checks q7.a_2 (o = ExoPlayer's Assertions.checkArgument, B0 = RxJava's ObjectHelper.verifyPositive).
package q7;

public final class a_2 {
    private a_2() {
    }

    public static void F(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void g0(String message) {
    }

    public static void h0(String message) {
    }

    public static void z(Object reference, String name) {
    }

    public static void o(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static int B0(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
