// Stand-in for gRPC's Deadline (minified qc.r_2) with its Ticker b_2.
package qc;

public class r_2 {
    public static b_2 s;

    public r_2(b_2 ticker, long nanos, boolean fromNow) {
    }

    public static class b_2 {
    }
}