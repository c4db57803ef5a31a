// Stand-in for datatransport's PriorityMapping (minified x4.a_2).
package x4;

public final class a_2 {
    public static Object b(int value) {
        return null;
    }
}
