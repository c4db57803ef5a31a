// Stand-in for RxJava 2's FlowableInternalHelper.RequestMax under its minified name.
package ge;

import org.reactivestreams.Subscription;

public enum g_2 implements ae.b_2<Subscription> {
    INSTANCE;

    @Override
    public void e(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
