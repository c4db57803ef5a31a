// Stand-in for RxJava 2's ConsumerSingleObserver under its minified name.
package ee;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class e_2<T> implements SingleObserver<T>, yd.c_2 {
    public final ConsumerSingleObserver<T> observer;

    public e_2(ae.b_2<? super T> onSuccess, ae.b_2<? super Throwable> onError) {
        observer = new ConsumerSingleObserver<>(onSuccess, onError);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        observer.onSubscribe(disposable);
    }

    @Override
    public void onSuccess(T value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        observer.onError(error);
    }

    @Override
    public void g() {
        observer.dispose();
    }
}
