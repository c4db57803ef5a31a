// Stand-in for RxJava 2's Single.just under its minified name.
package ke;

import io.reactivex.Single;

public final class f_2<T> extends xd.n_2<T> {
    public f_2(T value) {
        super(Single.just(value));
    }
}
