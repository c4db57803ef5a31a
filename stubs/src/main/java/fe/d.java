// Stand-in for RxJava 2's Completable.fromCallable under its minified name.
package fe;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

public final class d extends xd.a_2 {
    public d(Callable<?> callable) {
        super(Completable.fromCallable(callable));
    }
}
