// Stand-in for the minified static checks q7.a_2 (o = ExoPlayer's Assertions.checkArgument).
package q7;

public final class a_2 {
    private a_2() {
    }

    public static void o(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
