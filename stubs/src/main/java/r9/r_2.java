// Stand-in for Guava's ImmutableCollection (minified r9.r_2) with its Builder b_2.
package r9;

public class r_2 {
    public static class b_2 {
        public static int a(int oldCapacity, int minCapacity) {
            return 0;
        }
    }
}
