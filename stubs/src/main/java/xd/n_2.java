// Stand-in for RxJava 2's Single under its minified name: each operator hands on to io.reactivex.Single.
package xd;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import org.reactivestreams.Publisher;

/**
 * Wraps an io.reactivex.Single rather than implementing operators, and f hands its handler the
 * repeat signals wrapped as d, not as a Flowable.
 */
public class n_2<T> implements SingleSource<T> {
    public final Single<T> source;

    public n_2(Single<T> source) {
        this.source = source;
    }

    public static <T> n_2<T> d(T value) {
        return new ke.f_2<>(value);
    }

    public final n_2<T> i(m scheduler) {
        return new n_2<>(source.subscribeOn(scheduler));
    }

    public final n_2<T> e(m scheduler) {
        return new n_2<>(source.observeOn(scheduler));
    }

    public final <R> n_2<R> c(ae.c_2<? super T, ? extends SingleSource<? extends R>> mapper) {
        return new ke.c_2<>(this, mapper);
    }

    public final d<T> f(ae.c_2<? super d<Object>, ? extends Publisher<?>> handler) {
        return new d<>(source.repeatWhen(flowable -> handler.apply(new d<>(flowable))));
    }

    public final yd.c_2 g(ae.b_2<? super T> onSuccess, ae.b_2<? super Throwable> onError) {
        ee.e_2<T> observer = new ee.e_2<>(onSuccess, onError);
        subscribe(observer);
        return observer;
    }

    public final j_2<T> j() {
        return new j_2<>(source.toObservable());
    }

    public final void b(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
