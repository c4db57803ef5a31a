/*
 * Moves focus into the first menu list. Kind 0 sends a D-pad Right key-down and then focuses
 * recyclerFirst directly. Any other kind first shows the menu container and background, then sends
 * the key and asks the activity to schedule focus on recycler_first.
 */
package app.main.handlers;

import android.view.KeyEvent;
import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

public final class MainFocusRequestRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainFocusRequestRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Only ACTION_DOWN is dispatched; no matching key-up is sent.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                activity.binding.recyclerFirst.requestFocus();
                return;
            default:
                // The menu is shown before the key and focus request, because invisible views
                // cannot take focus.
                activity.binding.menuContainer.setVisibility(View.VISIBLE);
                activity.binding.menuBackground.setVisibility(View.VISIBLE);
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                activity.scheduleFocusAt(R.id.recycler_first);
                return;
        }
    }
}
