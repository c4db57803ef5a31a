// Stand-in for Retrofit's Platform under its minified name: the JVM platform with Java 8 types.
package fg;

import java.util.concurrent.Executor;

public class q_2 {
    public static final q_2 c = new q_2(true);
    public final boolean a;

    public q_2(boolean hasJava8Types) {
        this.a = hasJava8Types;
    }

    /** The default callback executor: none, so callbacks run on the calling thread. */
    public Executor a() {
        return null;
    }
}
