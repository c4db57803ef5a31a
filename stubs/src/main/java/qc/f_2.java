// Stand-in for gRPC's ClientCall (minified qc.f_2): a cancel.
package qc;

public class f_2 {
    public void a(String message, Throwable cause) {
    }
}