// Stand-in for Firebase in-app messaging's listener notification runnable (merged, kind-switched).
package app.util;

public final class TaskRunnable implements Runnable {
    public TaskRunnable(Object first, Object second, int kind) {
    }

    @Override
    public void run() {
    }
}