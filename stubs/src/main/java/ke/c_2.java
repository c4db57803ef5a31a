// Stand-in for RxJava 2's Single.flatMap under its minified name.
package ke;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class c_2<T, R> extends xd.n_2<R> {
    public c_2(SingleSource<T> source, ae.c_2<? super T, ? extends SingleSource<? extends R>> mapper) {
        super(Single.wrap(source).flatMap(mapper));
    }
}
