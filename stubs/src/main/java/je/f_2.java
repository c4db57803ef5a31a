// Stand-in for RxJava 2's Observable.filter under its minified name.
package je;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class f_2<T> extends xd.j_2<T> {
    public f_2(ObservableSource<T> source, ae.d<? super T> predicate) {
        super(Observable.wrap(source).filter(predicate));
    }
}
