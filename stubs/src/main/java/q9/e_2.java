// Stand-in for Guava's static helpers (minified q9.e_2): a returns the value, or the default when null.
package q9;

public final class e_2 {
    public static int[] a(int[] value, int[] defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static boolean[] a(boolean[] value, boolean[] defaultValue) {
        return value != null ? value : defaultValue;
    }
}
