// Stand-in for Firebase in-app messaging's merged Rx callbacks.
package app.util;

public final class RxDispatcher {
    public RxDispatcher(Object target, int kind) {
    }
}
