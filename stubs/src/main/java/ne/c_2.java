// Stand-in for RxJava 2's LambdaSubscriber under its minified name.
package ne;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import org.reactivestreams.Subscription;

public final class c_2<T> implements FlowableSubscriber<T>, yd.c_2 {
    public final LambdaSubscriber<T> subscriber;

    public c_2(ae.b_2<? super T> onNext, ae.b_2<? super Throwable> onError, ae.a_2 onComplete,
            ae.b_2<? super Subscription> onSubscribe) {
        subscriber = new LambdaSubscriber<>(onNext, onError, onComplete, onSubscribe);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        subscriber.onSubscribe(subscription);
    }

    @Override
    public void onNext(T value) {
        subscriber.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        subscriber.onError(error);
    }

    @Override
    public void onComplete() {
        subscriber.onComplete();
    }

    /**
     * Only disposal is exposed; the wrapped LambdaSubscriber's request, cancel and isDisposed are
     * not.
     */
    @Override
    public void g() {
        subscriber.dispose();
    }
}
