/*
 * Runs a step that a screen posted for later, casting target by kind: kind 4 starts the splash
 * view model's user check, and every other kind focuses the welcome screen's password input.
 */
package app.tasks;

import com.obrizo.tv.screens.splash_screen.SplashScreenActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

/**
 * A task posted by the splash screen (kind 4: the start check) and the welcome screen (kind 5:
 * focus on the password after a result).
 */
public final class DelayedActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((SplashScreenActivity) target).viewModel.checkUser();
                break;
            // Every kind but 4 lands here, so a target that is not a WelcomeActivity fails the
            // cast.
            default:
                ((WelcomeActivity) target).binding.passwordInput.requestFocus();
                break;
        }
    }
}
