// Stand-in for an ExoPlayer internal (minified d6.y_2) with its holder c_2.
package d6;

public final class y_2 {
    public static final class c_2 {
        public c5.i_2.b_2 b;
    }
}
