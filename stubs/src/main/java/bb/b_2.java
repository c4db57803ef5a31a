// Stand-in for Firebase sessions' identifier manager (minified bb.b_2): c the installations API.
package bb;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final AtomicReference c = new AtomicReference();
}
