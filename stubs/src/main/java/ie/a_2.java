// Stand-in for RxJava 2's Single.flatMapObservable under its minified name.
package ie;

import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class a_2<T, R> extends xd.j_2<R> {
    public a_2(SingleSource<T> source, ae.c_2<? super T, ? extends ObservableSource<? extends R>> mapper) {
        super(Single.wrap(source).flatMapObservable(mapper));
    }
}
