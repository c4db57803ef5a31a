// Stand-in for datatransport's SQLite event store cursor functions (minified c1.c_2): B and C.
package c1;

public final class c_2 {
    public static final u4.m.b_2 B = null;
    public static final u4.m.b_2 C = null;
}
