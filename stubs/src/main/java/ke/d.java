// Stand-in for RxJava 2's Single.flatMapCompletable under its minified name.
package ke;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class d<T> extends xd.a_2 {
    public d(SingleSource<T> source, ae.c_2<? super T, ? extends CompletableSource> mapper) {
        super(Single.wrap(source).flatMapCompletable(mapper));
    }
}
