// Stand-in for Firebase in-app messaging's merged service-fetch callbacks.
package browse;

public final class BrowseDispatcher {
    public BrowseDispatcher(Object first, Object second, int kind) {
    }
}
