// Stand-in for RxJava 2's Observable.wrap under its minified name.
package je;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class l_2<T> extends xd.j_2<T> {
    public l_2(ObservableSource<T> source) {
        super(Observable.wrap(source));
    }
}
