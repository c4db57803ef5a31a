/*
 * Lets each screen react to its view model's session expiry: once a screen calls observeViewModel,
 * an expiry restarts the app at the welcome screen.
 */
package base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.obrizo.tv.screens.welcome.WelcomeActivity;

/**
 * The screens' base: an expired subscription (440) leads back to the welcome screen with its notice.
 */
public class BaseActivity extends AppCompatActivity {

    public void observeViewModel(BaseViewModel viewModel) {
        viewModel.sessionExpired.observe(this, expired -> {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.putExtra("expired", true);
            // Clearing the task drops every open screen, so Back cannot return to a screen of the
            // expired session.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
