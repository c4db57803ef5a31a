// Stand-in for datatransport's AutoValue EventInternal (minified n4.h_2) with its Builder b_2 (b the code).
package n4;

public final class h_2 {
    public static final class b_2 extends m.a_2 {
        public Integer b;
    }
}
