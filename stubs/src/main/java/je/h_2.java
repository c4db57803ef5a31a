// Stand-in for RxJava 2's Observable.flatMapSingle under its minified name.
package je;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;

public final class h_2<T, R> extends xd.j_2<R> {
    public h_2(ObservableSource<T> source, ae.c_2<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
        super(Observable.wrap(source).flatMapSingle(mapper, delayErrors));
    }
}
