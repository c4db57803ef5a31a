// Stand-in for RxJava 2's Functions helpers under their minified names.
package ce;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class a_2 {
    public static final ae.a_2 c = Functions.EMPTY_ACTION::run;

    public static final ae.b_2<Throwable> e = error -> RxJavaPlugins.onError(new OnErrorNotImplementedException(error));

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
