/*
 * A click handler whose target type and action depend on the kind given at construction; the
 * target is cast inside the branch, so it must match the kind.
 */
package buttons;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;

import app.tv.channels.AddM3uFragment;

/**
 * A button's click listener; the kind decides the screen type of target and what the click does.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // Closing the M3U form takes it off the screen and gives the focus back to the list.
                MainActivity activity = (MainActivity) ((AddM3uFragment) target).getActivity();
                MainActivity.removeFragment(activity);
                activity.binding.recyclerFirst.requestFocus();
                return;
            }
            // Every other kind ignores the click.
            default:
                return;
        }
    }
}
