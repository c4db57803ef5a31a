// Stand-in for Guava's ImmutableList (minified r9.t_2).
package r9;

public class t_2 {
    public static java.util.List s(Object[] items, int length) {
        return null;
    }
}
