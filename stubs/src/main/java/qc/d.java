// Stand-in for gRPC's Channel (minified qc.d): h newCall.
package qc;

public class d {
    public f_2 h(q0_2 method, c_2 options) {
        return null;
    }
}