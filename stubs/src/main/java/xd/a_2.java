// Stand-in for RxJava 2's Completable under its minified name: each operator hands on to io.reactivex.Completable.
package xd;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

import java.util.concurrent.TimeUnit;

/**
 * Wraps an io.reactivex.Completable rather than implementing operators, and each call wraps the
 * delegated result anew.
 */
public class a_2 implements CompletableSource {
    public final Completable source;

    public a_2(Completable source) {
        this.source = source;
    }

    public final a_2 c(long delay, TimeUnit unit) {
        return new a_2(source.delay(delay, unit));
    }

    public final a_2 h(m scheduler) {
        return new a_2(source.subscribeOn(scheduler));
    }

    public final a_2 d(m scheduler) {
        return new fe.e_2(this, scheduler);
    }

    public final yd.c_2 e(ae.a_2 onComplete) {
        return source.subscribe(onComplete)::dispose;
    }

    public final yd.c_2 f(ae.a_2 onComplete, ae.b_2<? super Throwable> onError) {
        return source.subscribe(onComplete, onError)::dispose;
    }

    @Override
    public final void subscribe(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
