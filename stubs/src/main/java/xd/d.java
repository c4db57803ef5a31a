// Stand-in for RxJava 2's Flowable under its minified name: each operator hands on to io.reactivex.Flowable.
package xd;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Wraps an io.reactivex.Flowable rather than implementing operators, and each operator returns a
 * new wrapper around the delegated Flowable.
 */
public class d<T> implements Publisher<T> {
    public static final int p_3 = Flowable.bufferSize();

    public final Flowable<T> source;

    public d(Flowable<T> source) {
        this.source = source;
    }

    public final d<T> e(long delay, TimeUnit unit) {
        return new d<>(source.delay(delay, unit));
    }

    public final d<T> g(m scheduler) {
        return new d<>(source.observeOn(scheduler));
    }

    public final d<T> l(m scheduler) {
        return new d<>(source.subscribeOn(scheduler));
    }

    public final yd.c_2 i(ae.b_2<? super T> onNext, ae.b_2<? super Throwable> onError) {
        ne.c_2<T> subscriber = new ne.c_2<>(onNext, onError, ce.a_2.c, ge.g_2.INSTANCE);
        j(subscriber);
        return subscriber;
    }

    public final void j(Subscriber<? super T> subscriber) {
        subscribe(subscriber);
    }

    @Override
    public final void subscribe(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
