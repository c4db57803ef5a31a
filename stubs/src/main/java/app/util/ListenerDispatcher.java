// Stand-in for Firebase in-app messaging's merged impression callbacks.
package app.util;

public final class ListenerDispatcher {
    public ListenerDispatcher(Object first, Object second, int kind) {
    }
}
