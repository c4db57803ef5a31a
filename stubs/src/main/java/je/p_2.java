// Stand-in for RxJava 2's Observable.observeOn under its minified name.
package je;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class p_2<T> extends xd.j_2<T> {
    public p_2(ObservableSource<T> source, xd.m scheduler, boolean delayError, int bufferSize) {
        super(Observable.wrap(source).observeOn(scheduler, delayError, bufferSize));
    }
}
