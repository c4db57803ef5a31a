// Stand-in for RxJava 2's Completable.fromCallable (and fromAction) under its minified name.
package fe;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

public final class d extends xd.a_2 {
    public d(Callable<?> callable) {
        super(Completable.fromCallable(callable));
    }

    public d(ae.a_2 action) {
        super(Completable.fromAction(action));
    }
}
