// Stand-in for gRPC's ClientCalls (minified wc.c_2) with its executor e_2 and stub type d.
package wc;

import java.util.concurrent.Executor;

public class c_2 {
    public static Object b;

    public static v9.c_2 b(qc.f_2 call, Object request) {
        return null;
    }

    public static Object c(v9.c_2 future) {
        return null;
    }

    public static void a(qc.f_2 call, Throwable error) {
    }

    public enum d {
        BLOCKING
    }

    public static class e_2 implements Executor {
        /**
         * Drops the task, whereas gRPC's ThreadlessExecutor queues it to run.
         */
        @Override
        public void execute(Runnable command) {
        }

        public void d() {
        }
    }
}
