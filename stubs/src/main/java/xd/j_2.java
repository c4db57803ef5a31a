// Stand-in for RxJava 2's Observable under its minified name: each operator hands on to io.reactivex.Observable.
package xd;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.List;

/**
 * Wraps an io.reactivex.Observable, and j returns a method reference to dispose rather than
 * RxJava's Disposable itself.
 */
public class j_2<T> implements k_2<T> {
    public final Observable<T> source;

    public j_2(Observable<T> source) {
        this.source = source;
    }

    public static <T> j_2<T> h(Iterable<? extends T> items) {
        return new j_2<>(Observable.fromIterable(items));
    }

    public final <R> j_2<R> g(ae.c_2<? super T, ? extends ObservableSource<? extends R>> mapper, boolean delayErrors, int maxConcurrency) {
        return new j_2<>(source.flatMap(mapper, delayErrors, maxConcurrency));
    }

    public final n_2<List<T>> l() {
        return new n_2<>(source.toList());
    }

    public final yd.c_2 j(ae.b_2<? super T> onNext, ae.b_2<? super Throwable> onError, ae.a_2 onComplete) {
        return source.subscribe(onNext, onError, onComplete)::dispose;
    }

    @Override
    public final void subscribe(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
