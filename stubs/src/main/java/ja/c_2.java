// Stand-in for Crashlytics' blocking analytics event logger (minified ja.c_2).
package ja;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    public c_2(Object logger, int timeout, TimeUnit unit) {
    }
}
