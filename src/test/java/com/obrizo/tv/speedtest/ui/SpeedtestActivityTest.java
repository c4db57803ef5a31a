package com.obrizo.tv.speedtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.StandIn.until;

import android.widget.TextView;

import com.planet_digital.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The speed test selects the server and measures ping, jitter, download and upload against it. */
@RunWith(RobolectricTestRunner.class)
public class SpeedtestActivityTest {

    static double value(SpeedtestActivity activity, int id) {
        return Double.parseDouble(((TextView) activity.findViewById(id)).getText().toString());
    }

    @Test
    public void speedTestMeasuresPingJitterDownloadAndUpload() throws Throwable {
        StandIn.server();
        SpeedtestActivity activity = Robolectric.buildActivity(SpeedtestActivity.class).setup().get();
        // The flag and the start button's click listener together show that the screen has
        // finished its preparation.
        until(() -> activity.waitingForStart && activity.findViewById(R.id.start).hasOnClickListeners());
        // Both phase times are set to 1 before the click starts the run, which keeps the test
        // short.
        activity.speedtest.config.timeDownload = 1;
        activity.speedtest.config.timeUpload = 1;
        activity.findViewById(R.id.start).performClick();
        until(() -> activity.findViewById(R.id.restartButton).hasOnClickListeners());
        // the test's end gives the focus to "Test again"
        until(() -> activity.findViewById(R.id.restartButton).isFocused());
        assertEquals("127.0.0.1", ((TextView) activity.findViewById(R.id.ipInfo)).getText().toString());
        assertTrue(value(activity, R.id.pingText) > 0);
        // Jitter can be exactly 0 when every ping takes the same time, so the test uses >= here
        // rather than >.
        assertTrue(value(activity, R.id.jitterText) >= 0);
        assertTrue(value(activity, R.id.dlText) > 0);
        assertTrue(value(activity, R.id.ulText) > 0);
    }
}
