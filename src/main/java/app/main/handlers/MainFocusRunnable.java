/*
 * Kind 0 only sends the key-down, while every other kind then also requests focus on
 * recyclerFirst. Unlike MainFocusRequestRunnable, it never changes menu visibility.
 */
package app.main.handlers;

import android.view.KeyEvent;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * Posted runnable that dispatches a D-pad Right key-down.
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
                // No matching key-up is sent.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                return;
            default:
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                activity.binding.recyclerFirst.requestFocus();
                return;
        }
    }
}
