// Stand-in for RxJava 2's Observable.just under its minified name.
package je;

import io.reactivex.Observable;

public final class o_2<T> extends xd.j_2<T> {
    public o_2(T value) {
        super(Observable.just(value));
    }
}
