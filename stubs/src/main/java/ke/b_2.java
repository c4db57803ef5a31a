// Stand-in for RxJava 2's Single.error(Callable) under its minified name.
package ke;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class b_2<T> extends xd.n_2<T> {
    public b_2(Callable<? extends Throwable> errorSupplier) {
        super(Single.error(errorSupplier));
    }
}
