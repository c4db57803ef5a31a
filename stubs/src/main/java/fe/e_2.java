// Stand-in for RxJava 2's Completable.observeOn under its minified name.
package fe;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

public final class e_2 extends xd.a_2 {
    public e_2(CompletableSource source, xd.m scheduler) {
        super(Completable.wrap(source).observeOn(scheduler));
    }
}
