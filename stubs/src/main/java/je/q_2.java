// Stand-in for RxJava 2's Observable.repeatWhen under its minified name.
package je;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class q_2<T> extends xd.j_2<T> {
    public q_2(ObservableSource<T> source, ae.c_2<? super xd.j_2<Object>, ? extends ObservableSource<?>> handler) {
        super(Observable.wrap(source).repeatWhen(completions -> handler.apply(new xd.j_2<>(completions))));
    }
}
