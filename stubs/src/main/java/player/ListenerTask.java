// Stand-in for Firebase in-app messaging's listener notification runnable.
package player;

public final class ListenerTask implements Runnable {
    public ListenerTask(Object first, Object second, Object third, int kind) {
    }

    @Override
    public void run() {
    }
}