// Stand-in for Firebase in-app messaging's merged listener runnables.
package app.util;

public final class RunnableDispatcher implements Runnable {
    public RunnableDispatcher(Object first, Object second, int kind) {
    }

    @Override
    public void run() {
    }
}
