// Stand-in for RxJava 2's Single under its minified name: each operator hands on to io.reactivex.Single.
package xd;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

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

    public final void b(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
