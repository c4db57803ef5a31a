/*
 * Covers the app's entry flow against the StandIn server under Robolectric: splash routing, the
 * welcome screen with language choice, log-in and registration, the verification PIN, and
 * subscription expiry. Every test resets the preferences and client singletons so they are rebuilt
 * for that test. Screens never launch one another here. Each helper builds the next activity from
 * the intent that the previous one started, and results are handed back by hand through
 * receiveResult. The helpers chain in the order welcome, log-in button, PIN, result, main screen.
 */
package com.obrizo.tv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.splash_screen.SplashScreenActivity;
import com.obrizo.tv.screens.verification_pin.VerificationPinActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.planet_digital.tv.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.network.ApiClient;
import app.network.AppPreferences;
import standin.StandIn;

import static standin.StandIn.until;

/** The splash routing, the welcome screen's language, log-in and registration, the PIN, the expiry. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLogInTest {

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        // Clearing both singletons makes getInstance build new objects, so no token, customer or
        // client is carried over from an earlier test.
        AppPreferences.instance = null;
        ApiClient.instance = null;
    }

    /**
     * Same as next in SettingsTest: it waits for a start for a result, removes it from the shadow
     * queue and checks the target class.
     */
    static ShadowActivity.IntentForResult started(Activity activity, Class<?> expected) throws InterruptedException {
        until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expected.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    /**
     * Builds the splash screen and lets 500 ms of main-looper time pass so its posted work runs.
     * It waits until the splash finishes and returns the intent it started, which shows where it
     * routed.
     */
    static Intent splash() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        until(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivityForResult().intent;
    }

    /**
     * Clicks the language row at the given index once the list has that many children. It then
     * waits for the call-centre list to fill, since that list arrives only after the language is
     * chosen.
     */
    static WelcomeActivity welcome(Intent intent, int language) throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        until(() -> welcome.binding.languageList.getChildCount() > language);
        welcome.binding.languageList.getChildAt(language).performClick();
        until(() -> welcome.callCenterAdapter.getItemCount() > 0);
        return welcome;
    }

    static String info(WelcomeActivity welcome) {
        return welcome.binding.infoBox.message.getText().toString();
    }

    /** Logs in through the welcome screen and the verification PIN; returns the screen that follows. */
    static Intent logIn(String user, String password, String pin) throws InterruptedException {
        WelcomeActivity welcome = welcome(new Intent(), 0);
        welcome.binding.loginInput.setText(user);
        welcome.binding.passwordInput.setText(password);
        welcome.binding.loginButton.performClick();
        ShadowActivity.IntentForResult pinScreen = started(welcome, VerificationPinActivity.class);
        // The PIN screen is started for a result with request code 9877.
        assertEquals(9877, pinScreen.requestCode);
        VerificationPinActivity verification = enterPin(pinScreen.intent, pin);
        until(verification::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verification).getResultCode());
        // The PIN screen's RESULT_OK does not reach the welcome screen by itself under
        // Robolectric, so it is delivered by hand. On that result the welcome screen starts
        // MainActivity and finishes itself.
        shadowOf(welcome).receiveResult(pinScreen.intent, Activity.RESULT_OK, null);
        Intent next = started(welcome, MainActivity.class).intent;
        assertTrue(welcome.isFinishing());
        return next;
    }

    /**
     * Types one digit into each of the four boxes, so pin must have at least four characters or
     * substring throws. In these tests "1234" and "1111" pass, while "9999" clears the boxes and
     * the screen stays open.
     */
    static VerificationPinActivity enterPin(Intent intent, String pin) {
        VerificationPinActivity verification = Robolectric.buildActivity(VerificationPinActivity.class, intent).setup().get();
        verification.binding.pin1.setText(pin.substring(0, 1));
        verification.binding.pin2.setText(pin.substring(1, 2));
        verification.binding.pin3.setText(pin.substring(2, 3));
        verification.binding.pin4.setText(pin.substring(3, 4));
        return verification;
    }

    @Test
    public void firstRunGoesToWelcomeAndALoggedInRunToMain() throws Throwable {
        // With empty preferences the splash routes to the welcome screen; after a log-in it routes
        // to MainActivity.
        Intent first = splash();
        assertEquals(WelcomeActivity.class.getName(), first.getComponent().getClassName());
        logIn("demo", "demo123", "1234");
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
        // a session whose customer is not stored still opens the main screen
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().remove("customer").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splash()).setup().get();
        until(() -> main.binding.recyclerNavigation.getChildCount() > 0);
    }

    @Test
    public void theLanguageChangesTheLabels() throws Throwable {
        WelcomeActivity welcome = welcome(new Intent(), 1);
        // Language row 1 switches the title to "Anmelden" and the first call centre to
        // "Deutschland".
        assertEquals("Anmelden", welcome.binding.title.getText().toString());
        assertEquals("Deutschland", welcome.callCenterAdapter.items.get(0).name);
    }

    @Test
    public void logInReachesMainAndAWrongPasswordIsRefused() throws Throwable {
        WelcomeActivity welcome = welcome(new Intent(), 0);
        welcome.binding.loginInput.setText("demo");
        welcome.binding.passwordInput.setText("wrong");
        welcome.binding.loginButton.performClick();
        // The log-in answer arrives asynchronously, so the test waits for the info box to show
        // text before it compares the message.
        until(() -> !info(welcome).isEmpty());
        assertEquals("Wrong user name or password.", info(welcome));

        Intent main = logIn("demo", "demo123", "1234");
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertNotNull(preferences.preferences.getString("access_token", null));
        // The customer is stored as a JSON string, which here contains the username "demo".
        assertTrue(preferences.preferences.getString("customer", "").contains("\"username\":\"demo\""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        until(() -> activity.binding.recyclerNavigation.getChildCount() > 0);
    }

    @Test
    public void registrationInfoShowsTheCallCentrePhones() throws Throwable {
        WelcomeActivity welcome = welcome(new Intent(), 0);
        assertEquals(3, welcome.callCenterAdapter.getItemCount());
        // The phone field is pre-filled with this number, and the call button is enabled while the
        // field has text.
        assertEquals("+44 20 7946 0000", welcome.binding.phoneInput.getText().toString());
        assertTrue(welcome.binding.callButton.isEnabled());
        // Call leaves the log-in for the registration step, on its first input
        welcome.binding.callButton.performClick();
        // Idling runs the posted title, visibility and focus changes before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Registration", welcome.binding.title.getText().toString());
        assertEquals(View.GONE, welcome.binding.layoutLogin.getVisibility());
        assertTrue(welcome.binding.registerInput.isFocused());
        welcome.binding.phoneInput.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // Emptying the phone field disables the call button.
        assertTrue(!welcome.binding.callButton.isEnabled());
    }

    @Test
    public void aWrongPinClearsTheDigits() throws Throwable {
        VerificationPinActivity verification = enterPin(new Intent(), "9999");
        // The test waits on the first box and then checks the last one, so all four digits were
        // cleared and the screen did not finish.
        until(() -> verification.binding.pin1.getText().length() == 0);
        assertEquals("", verification.binding.pin4.getText().toString());
        assertTrue(!verification.isFinishing());
    }

    @Test
    public void expiryWarnsAndAnExpiredAccountGoesBackToWelcome() throws Throwable {
        // Logging in as "expired" shows the expiry message and starts another welcome screen with
        // expired set to true, instead of the PIN screen.
        WelcomeActivity refused = welcome(new Intent(), 0);
        refused.binding.loginInput.setText("expired");
        refused.binding.passwordInput.setText("expired123");
        refused.binding.loginButton.performClick();
        until(() -> !info(refused).isEmpty());
        assertEquals("Your subscription has expired", info(refused));
        assertTrue(started(refused, WelcomeActivity.class).intent.getBooleanExtra("expired", false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn("soon", "soon123", "1111")).setup().get();
        Intent warning = started(main, DialogActivity.class).intent;
        assertEquals(View.VISIBLE, main.binding.expireLabel.getVisibility());
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, warning).setup().get();
        // For the "soon" account, the main screen starts a warning dialog, shows the expiry label,
        // and the dialog's text begins with "3 ".
        assertTrue(((android.widget.TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().startsWith("3 "));

        // the subscription runs out while logged in: the next start goes back to the welcome screen
        JsonObject customer = StandIn.server.account("soon").getAsJsonObject("customer");
        String expiry = customer.get("expire_date").getAsString();
        customer.addProperty("expire_date", "2000-01-01 23:59:59");
        try {
            // With a past expiry, the next splash sends the still logged-in session back to the
            // welcome screen with expired set to true, and that screen shows the expiry message.
            Intent back = splash();
            assertEquals(WelcomeActivity.class.getName(), back.getComponent().getClassName());
            assertTrue(back.getBooleanExtra("expired", false));
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, back).setup().get();
            assertEquals("Your subscription has expired", info(welcome));
        } finally {
            customer.addProperty("expire_date", expiry);
        }
    }
}
