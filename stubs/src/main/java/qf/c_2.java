// Stand-in for OkHttp's internal Util under its minified name.
package qf;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    /** A duration in milliseconds, checked as OkHttp checks its timeouts. */
    public static int b(String name, long duration, TimeUnit unit) {
        return okhttp3.internal.Util.checkDuration(name, duration, unit);
    }
}
