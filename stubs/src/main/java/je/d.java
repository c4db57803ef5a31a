// Stand-in for RxJava 2's Observable.delay under its minified name.
package je;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

public final class d<T> extends xd.j_2<T> {
    public d(ObservableSource<T> source, long delay, TimeUnit unit, xd.m scheduler, boolean delayError) {
        super(Observable.wrap(source).delay(delay, unit, scheduler, delayError));
    }
}
