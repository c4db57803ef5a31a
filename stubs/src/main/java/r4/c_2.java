// Stand-in for datatransport's LogEventDropped (minified r4.c_2) with its Reason a_2 (p its number).
package r4;

public final class c_2 {
    public static final class a_2 {
        public int p;
    }
}
