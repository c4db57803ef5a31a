// Stand-in for RxJava 2's Observable.flatMapIterable under its minified name.
package je;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class i_2<T, U> extends xd.j_2<U> {
    public i_2(ObservableSource<T> source, ae.c_2<? super T, ? extends Iterable<? extends U>> mapper) {
        super(Observable.wrap(source).flatMapIterable(mapper));
    }
}
