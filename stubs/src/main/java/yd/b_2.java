// Stand-in for RxJava 2's CompositeDisposable under its minified name.
package yd;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;

public final class b_2 {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public boolean a(c_2 disposable) {
        return disposables.add(Disposables.fromAction(disposable::g));
    }

    public void d() {
        disposables.clear();
    }
}
