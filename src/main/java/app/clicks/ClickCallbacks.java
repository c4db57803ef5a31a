/*
 * Routes a click by kind to one of two activities held as target.
 */
package app.clicks;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

/**
 * A click listener whose kind fixes the target; kind 6 is the welcome screen's log-in button, kind 3 the main
 * screen's voice search button.
 */
public final class ClickCallbacks implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 3 is the main screen's voice search button.
        if (kind == 3) {
            ((MainActivity) target).requestAudioPermission(false);
            return;
        }
        // Every kind other than 3 is handled as the welcome screen, so the target must then be a
        // WelcomeActivity.
        WelcomeActivity activity = (WelcomeActivity) target;
        // Both fields are copied into the view model before login runs, so login sees the text
        // currently typed.
        activity.viewModel.userName.set(activity.binding.loginInput.getText().toString());
        activity.viewModel.password.set(activity.binding.passwordInput.getText().toString());
        activity.viewModel.login();
    }
}
