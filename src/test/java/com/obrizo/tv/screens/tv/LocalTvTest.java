package com.obrizo.tv.screens.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandIn.until;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.tv.ITvInputManager;
import android.media.tv.TvContract;
import android.view.KeyEvent;
import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowServiceManager;

import app.network.AppPreferences;
import data.LocalTvLoader;
import standin.StandIn;
import tvinput.TunerInput;
import tvinput.TunerSetupActivity;

/** The local TV section lists the TV provider's channels; the TV screen tunes, steps and asks for setup. */
@RunWith(RobolectricTestRunner.class)
public class LocalTvTest {
    @Before
    public void setUp() throws Throwable {
        StandIn.server();
        StandIn.loggedIn("demo", "demo123");
        // Nulling the singletons makes each one be built again against this test's context rather
        // than one kept from an earlier test.
        LocalTvLoader.instance = null;
        app.network.ChannelRepository.instance = null;
        // TunerInput.channels is static; the first half of the test relies on the section starting
        // with no channels at all.
        TunerInput.channels.clear();
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager.class, TunerInput.service());
        Robolectric.setupContentProvider(TunerInput.Provider.class, TvContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        // The loader keeps this test's context, whose stand-in provider other tests must not see.
        LocalTvLoader.instance = null;
        TunerInput.channels.clear();
    }

    /** Opens the main screen's local TV section as the remote does: Right on its menu entry. */
    static MainActivity localTvSection() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Selecting the position scrolls the entry into place; its view holder only exists after
        // layout, which until waits for.
        main.binding.recyclerNavigation.setSelectedPosition(9);
        until(() -> main.binding.recyclerNavigation.findViewHolderForAdapterPosition(9) != null);
        View entry = main.binding.recyclerNavigation.findViewHolderForAdapterPosition(9).itemView;
        entry.requestFocus();
        // The section is entered with Right, unlike StandIn.open, which presses the centre key.
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        return main;
    }

    @Test
    public void localChannelsTuneStepAndSetup() throws Throwable {
        // No channels yet: the section offers its button, and the TV screen opens the input's setup.
        MainActivity main = localTvSection();
        until(() -> main.binding.buttonLocalTv.getVisibility() == View.VISIBLE);
        assertEquals("Open TV", main.binding.buttonLocalTv.getText().toString());
        main.binding.buttonLocalTv.performClick();
        // The click only records a start for result; building TvActivity from that intent plays
        // the part of the system.
        TvActivity empty = Robolectric.buildActivity(TvActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // With no channels, the TV screen starts the setup activity itself; wait until that start
        // has been recorded.
        until(() -> shadowOf(empty).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult setup = shadowOf(empty).getNextStartedActivityForResult();
        Activity scan = Robolectric.buildActivity(TunerSetupActivity.class, setup.intent).setup().get();
        // Returns the setup's result code and intent to the TV screen, as the system would when
        // the setup closes.
        shadowOf(empty).receiveResult(setup.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        String list = shadowOf(scan).getResultIntent().getStringExtra("service_list");
        // The flow is done once the "service_list" extra of the setup's result is stored under the
        // same key in AppPreferences.
        until(() -> list.equals(AppPreferences.getInstance(empty).preferences.getString("service_list", null)));

        MainActivity listed = localTvSection();
        until(() -> listed.binding.recyclerFirst.getChildCount() == 3);
        // With channels present, the empty-state button is gone.
        assertEquals(View.GONE, listed.binding.buttonLocalTv.getVisibility());
        listed.binding.recyclerFirst.getChildAt(1).performClick();
        ShadowActivity.IntentForResult open = shadowOf(listed).getNextStartedActivityForResult();
        // The section starts the TV screen with request code 4321; the test pins that value.
        assertEquals(4321, open.requestCode);
        TvActivity tv = Robolectric.buildActivity(TvActivity.class, open.intent).setup().get();
        until(() -> tv.binding.channelInfo.getVisibility() == View.VISIBLE);
        assertEquals("Bravo TV", tv.binding.channelName.getText().toString());
        // Up steps back and Down steps forward, both wrapping: from row 1 (Bravo), Up gives row 0,
        // a second Up wraps to row 2 (Charlie), and Down wraps again to row 0 (Alpha).
        tv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        tv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals("Charlie TV", tv.binding.channelName.getText().toString());
        tv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("Alpha TV", tv.binding.channelName.getText().toString());
        // The channel overlay hides by itself some time after the last change; until allows up to
        // 20 s for that.
        until(() -> tv.binding.channelInfo.getVisibility() == View.GONE);
    }
}
