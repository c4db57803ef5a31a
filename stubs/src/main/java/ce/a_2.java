// Stand-in for RxJava 2's Functions helpers under their minified names.
package ce;

import java.util.concurrent.Callable;

public final class a_2 {
    /** Functions.justCallable: a Callable that returns the value it was given. */
    public static final class f_2<T> implements Callable<T> {
        public final T value;

        public f_2(T value) {
            this.value = value;
        }

        @Override
        public T call() {
            return value;
        }
    }
}
