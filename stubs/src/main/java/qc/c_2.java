// Stand-in for gRPC's CallOptions (minified qc.c_2): a the deadline, b the executor, e withOption.
package qc;

import java.util.concurrent.Executor;

public class c_2 {
    public r_2 a;
    public Executor b;

    public c_2(c_2 other) {
    }

    public c_2 e(Object key, Object value) {
        return null;
    }
}