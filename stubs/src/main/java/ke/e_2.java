// Stand-in for RxJava 2's Single.fromCallable under its minified name.
package ke;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class e_2<T> extends xd.n_2<T> {
    public e_2(Callable<? extends T> callable) {
        super(Single.fromCallable(callable));
    }
}
