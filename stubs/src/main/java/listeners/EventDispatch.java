// Stand-in for Firebase in-app messaging's impression logging listener.
package listeners;

public class EventDispatch {
    public EventDispatch(Object first, Object second, Object third, int kind) {
    }
}