package com.obrizo.tv.screens.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandIn.open;
import static standin.StandIn.until;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The settings panel shows today's weather from the server and loads it again an hour later. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    JsonObject today;
    String temperature;

    @After
    public void tearDown() {
        // Real schedulers come back for later tests, and today's entry in the shared server data
        // is restored.
        RxJavaPlugins.reset();
        today.addProperty("temperature", temperature);
    }

    @Test
    public void weatherShowsAndIsRefreshedHourly() throws Throwable {
        // the app's schedulers holder keeps the first computation scheduler it sees: the real one
        assertNotNull(ue.a_2.b);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so subtracting one
        // indexes the seven-entry "weather" array from 0; for example, Wednesday gives 3, which is
        // index 2.
        today = StandIn.server().data("weather").getAsJsonArray()
                .get(LocalDate.now().getDayOfWeek().getValue() - 1).getAsJsonObject();
        temperature = today.get("temperature").getAsString();
        StandIn.loggedIn("demo", "demo123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Navigation entry 8 opens the panel; open presses OK on it.
        open(main, 8);
        until(() -> main.findViewById(R.id.date_text) != null
                && ((TextView) main.findViewById(R.id.date_text)).getText().length() > 0);
        assertEquals(LocalDate.now().toString(), ((TextView) main.findViewById(R.id.date_text)).getText().toString());
        // the hourly reload holds the test clock now; nothing else should
        RxJavaPlugins.reset();
        View weather = main.findViewById(R.id.fragment_weather);
        // Exactly one view in the panel shows the server's temperature.
        assertEquals(1, count(weather, temperature));

        // Only the server's answer changes here; the panel shows the new value only after it
        // reloads.
        today.addProperty("temperature", "-10 °C");
        // At 59 minutes no reload is due; the sleep and the idle give any stray work the chance to
        // land, and the old value must still be the only one shown.
        clock.advanceTimeBy(59, TimeUnit.MINUTES);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(weather, temperature));
        // The sixtieth minute makes the reload due.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        until(() -> count(weather, "-10 °C") == 1);

        // entered again from the guides, the panel names today again
        open(main, 7);
        open(main, 8);
        String day = main.viewModel.languageObservable.get().days.getCurrentDay();
        until(() -> main.findViewById(R.id.fragment_weather) != weather && main.findViewById(R.id.current_day) != null
                && day.equals(((TextView) main.findViewById(R.id.current_day)).getText().toString()));
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the string,
     * ignoring case, so one view can count for a value that is longer.
     */
    static int count(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }
}
