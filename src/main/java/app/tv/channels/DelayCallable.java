/*
 * One shared instance returns null on every call and holds no state, so the same object serves
 * every chain.
 */
package app.tv.channels;

import java.util.concurrent.Callable;

/**
 * The empty work at the head of a delayed chain: it returns at once, so only the delay counts.
 */
public final class DelayCallable implements Callable<Object> {
    public static final DelayCallable INSTANCE = new DelayCallable();

    @Override
    public Object call() {
        return null;
    }
}
