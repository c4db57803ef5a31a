/*
 * Walks the settings section of MainActivity against the StandIn server with a logged-in demo
 * account. The screens opened by button clicks are never really launched. Instead, the test reads
 * each started intent from the activity's shadow queue through next and checks its target and
 * extras. Because next takes the intent out of that queue, every check consumes one start, and
 * stray starts must be drained before the next check.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandIn.until;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.parental_categories.ParentalCategoriesPopActivity;
import com.obrizo.tv.screens.pin.PinPopActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.planet_digital.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.network.AppPreferences;
import standin.StandIn;

/** The settings section shows the account, opens the language choice and the parental categories, and logs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Waits for the next start for a result and removes it from the shadow queue, so a later call
     * sees only later starts. It then checks that the start targets the expected activity class.
     */
    static ShadowActivity.IntentForResult next(Activity activity, Class<?> expected) throws InterruptedException {
        until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /**
     * Waits until the adapter holds more than position items, then selects that position so the
     * grid scrolls to it and binds it. It then waits for the row's view holder and returns the row
     * view; without the selection, an off-screen row has no holder.
     */
    static View row(androidx.leanback.widget.VerticalGridView grid, int position) throws InterruptedException {
        until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > position);
        grid.setSelectedPosition(position);
        until(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void settingsShowTheAccountOpenLanguageAndParentalAndLogOut() throws Throwable {
        StandIn.server();
        StandIn.loggedIn("demo", "demo123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Navigation row 8 opens settings when it has the focus and receives a DPAD_CENTER key
        // press; the account name then appears as "demo".
        View settings = row(main.binding.recyclerNavigation, 8);
        settings.requestFocus();
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        until(() -> main.findViewById(R.id.account_user_name) != null);
        assertEquals("demo", ((TextView) main.findViewById(R.id.account_user_name)).getText().toString());

        main.findViewById(R.id.button_language).performClick();
        ShadowActivity.IntentForResult language = next(main, WelcomeActivity.class);
        assertTrue(language.intent.getBooleanExtra("is_language", false));
        main.findViewById(R.id.button_parental).performClick();
        // The extra defaults to true here, so the assertion passes only if the parental screen is
        // started with is_add explicitly false.
        assertFalse(next(main, ParentalCategoriesPopActivity.class).intent.getBooleanExtra("is_add", true));

        // the parental control entry shows its part, where choosing a category asks for the PIN that locks it
        row(main.binding.recyclerFirst, 3).requestFocus();
        Spinner categories = main.findViewById(R.id.category_spinner);
        // Index 3 is selected below, so the spinner must be showing and hold at least four
        // entries; the account layout is hidden at the same time.
        until(() -> categories.isShown() && categories.getCount() > 3);
        assertFalse(main.findViewById(R.id.layout_account).isShown());
        categories.setSelection(3);
        ShadowActivity.IntentForResult lock = next(main, PinPopActivity.class);
        assertEquals(0, lock.intent.getIntExtra("type", -1));
        // Spinner position 3 maps to the id of allCategories entry 3, and the PIN screen is
        // requested with type 0.
        assertEquals(main.viewModel.allCategories.get(3).id, lock.intent.getLongExtra("category_id", 0));
        // After idling, every further queued start is drained, so the duplicate PIN request cannot
        // be taken by next when it looks for the log-out dialog.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // Robolectric's spinner reports the choice a second time
        }

        View logOut = row(main.binding.recyclerFirst, 6);
        // Clicking before the row's listener is attached would start nothing, so the test waits
        // for it.
        until(logOut::hasOnClickListeners);
        logOut.performClick();
        ShadowActivity.IntentForResult dialog = next(main, DialogActivity.class);
        // Answering the confirmation dialog with RESULT_OK logs out. The welcome screen is then
        // started and the stored access token is gone.
        shadowOf(main).receiveResult(dialog.intent, Activity.RESULT_OK, null);
        next(main, WelcomeActivity.class);
        assertNull(AppPreferences.getInstance(main).preferences.getString("access_token", null));
    }
}
