// Stand-in for Firebase in-app messaging's DeveloperListenerManager (minified qb.j_2): f its executor, d its listeners.
package qb;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class j_2 {
    public static final Executor f = Runnable::run;
    public Map<Object, f_2> d = new HashMap<>();
    public Map<Object, b_2> b = new HashMap<>();

    public static class f_2 {
    }

    public static class b_2 {
    }
}
