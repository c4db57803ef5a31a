// Stand-in for datatransport's Encoding (minified k4.b_2).
package k4;

public final class b_2 {
    public b_2(String name) {
    }
}
