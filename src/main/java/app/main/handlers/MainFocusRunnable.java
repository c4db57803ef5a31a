package app.main.handlers;

import android.view.KeyEvent;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * Posted runnable. KeyEvent(0, 22) is an ACTION_DOWN of KEYCODE_DPAD_RIGHT.
 */
public final class MainFocusRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainFocusRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.dispatchKeyEvent(new KeyEvent(0, 22));
                return;
            // Every kind other than 0 also moves focus to detailsView after the key.
            default:
                activity.dispatchKeyEvent(new KeyEvent(0, 22));
                activity.binding.recyclerFirst.requestFocus();
                return;
        }
    }
}
