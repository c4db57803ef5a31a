// Stand-in for a gRPC stub (minified wc.b_2): a its channel, b its call options.
package wc;

public class b_2 {
    public qc.d a;
    public qc.c_2 b;
}