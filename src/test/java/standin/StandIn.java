/*
 * Shared helpers for the Robolectric tests. There is one StandInServer per JVM, started on first
 * use and kept in a static field, whose base URL goes into the api.base_url system property on
 * every call. The helpers also log in (keeping the last answer), write a logged-in state straight
 * into the app's preferences, and run loops that idle the main looper until a condition holds or
 * an RxJava call ends. Those loops give up after 20 s, and they idle the looper between checks
 * because the app posts its results there.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.obrizo.tv.screens.main.MainActivity;

import app.network.ApiClient;
import app.network.AppPreferences;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** Test helper: the stand-in server, started once and named in api.base_url, and waiting on a call. */
public final class StandIn {
    public static StandInServer server;
    public static JsonObject lastLogin;

    /**
     * synchronized so that two callers cannot start two servers; the property is set on every
     * call, not only the first.
     */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.start();
        }
        System.setProperty("api.base_url", server.baseUrl());
        return server;
    }

    /** Logs in through the server's log-in route and returns the access token. */
    public static String login(String username, String password) throws IOException {
        // Goes through server() rather than the field, so login also works before any server has
        // been started.
        HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl() + "api/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject body = JsonParser.parseString(new String(connection.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Kept so that loggedIn can read stream_token from the same answer as the access token.
        lastLogin = body;
        return body.get("access_token").getAsString();
    }

    /** Runs the main looper until done holds; fails after 20 s. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time: 20000 ms from the first check.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs what is due on the main looper now; the sleep gives background threads
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Saves what the welcome screen saves after a log-in and the verification PIN: the tokens, the
     * customer and the first interface language.
     */
    public static void loggedIn(String username, String password) throws Throwable {
        // Dropping both singletons makes the client built next read the preferences afresh for
        // this test.
        AppPreferences.instance = null;
        ApiClient.instance = null;
        ApiClient client = new ApiClient(org.robolectric.RuntimeEnvironment.getApplication());
        JsonObject customer = server().account(username).getAsJsonObject("customer");
        String token = login(username, password);
        // The first language the server lists becomes the interface language.
        client.prefs.setLanguage(await(client.getLanguages()).languages.get(0));
        // commit writes synchronously, so an activity built right afterwards already sees the
        // tokens and the customer.
        client.prefs.preferences.edit().putString("access_token", token).putString("device_token", token)
                .putString("stream_token", lastLogin.get("stream_token").getAsString())
                .putString("customer", customer.toString()).putBoolean("welcome_viewed", true).commit();
    }

    /** Subscribes and runs the main looper until the call ends; returns its value or throws its error. */
    public static <T> T await(xd.n_2<T> single) throws Throwable {
        // A success is stored wrapped in a one-element array, so a null value is told apart from
        // no answer yet, while an error is stored bare and told apart by its type.
        AtomicReference<Object> result = new AtomicReference<>();
        single.b(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(T value) {
                result.set(new Object[]{value});
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        });
        long end = System.currentTimeMillis() + 20000;
        // Unlike until, this loop ends quietly at the deadline; the checks below decide between an
        // error, a timeout and a value.
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (result.get() instanceof Throwable) {
            throw (Throwable) result.get();
        }
        if (result.get() == null) {
            throw new AssertionError("no answer in 20 s");
        }
        return (T) ((Object[]) result.get())[0];
    }

    /** Presses OK on the navigation entry at that position. */
    public static void open(MainActivity main, int position) throws InterruptedException {
        main.binding.recyclerNavigation.setSelectedPosition(position);
        // The idle lays out the list after the selection so that the entry's view holder can
        // appear.
        shadowOf(Looper.getMainLooper()).idle();
        until(() -> main.binding.recyclerNavigation.findViewHolderForAdapterPosition(position) != null);
        View entry = main.binding.recyclerNavigation.findViewHolderForAdapterPosition(position).itemView;
        entry.requestFocus();
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
    }
}
