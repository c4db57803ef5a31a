package com.obrizo.tv.screens.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandIn.until;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.tv.ITvInputManager;
import android.media.tv.TvContract;
import android.media.tv.TvInputInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

/** J19: the local TV section lists the TV provider's channels; the TV screen tunes, steps and asks for setup. */
@RunWith(RobolectricTestRunner.class)
public class LocalTvJobTest {
    /** The channels the device's TV provider holds (a stand-in provider: Robolectric has none). */
    public static final List<String> CHANNELS = new ArrayList<>();

    public static class Provider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < CHANNELS.size(); i++) cursor.addRow(new Object[]{i + 1L, CHANNELS.get(i)});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Throwable {
        StandIn.server();
        StandIn.loggedIn("demo", "demo123");
        LocalTvLoader.instance = null;
        app.network.ChannelRepository.instance = null;
        Robolectric.setupContentProvider(Provider.class, TvContract.AUTHORITY);
        // One tuner input with a setup activity, as the system's TV input service would list it.
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "tuner";
        service.serviceInfo.name = "tuner.Input";
        Constructor<?> constructor = Arrays.stream(TvInputInfo.class.getDeclaredConstructors())
                .filter(c -> c.getParameterCount() == 18).findFirst().get();
        constructor.setAccessible(true);
        TvInputInfo input = (TvInputInfo) constructor.newInstance(service, "tuner/.Input", 0, false, "Tuner", 0,
                null, null, null, "tuner.Setup", false, false, 1, null, false, 0, null, null);
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager.class, new ITvInputManager.Default() {
            public List<TvInputInfo> getTvInputList(int userId) { return Arrays.asList(input); }
        });
    }

    @After
    public void tearDown() {
        // The loader keeps this test's context, whose stand-in provider other tests must not see.
        LocalTvLoader.instance = null;
        CHANNELS.clear();
    }

    /** Opens the main screen's local TV section as the remote does: Right on its menu entry. */
    static MainActivity localTvSection() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.binding.recyclerNavigation.setSelectedPosition(9);
        until(() -> main.binding.recyclerNavigation.findViewHolderForAdapterPosition(9) != null);
        View entry = main.binding.recyclerNavigation.findViewHolderForAdapterPosition(9).itemView;
        entry.requestFocus();
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        return main;
    }

    @Test
    public void j19LocalChannelsTuneStepAndSetup() throws Throwable {
        // No channels yet: the section offers its button, and the TV screen opens the input's setup.
        CHANNELS.clear();
        MainActivity main = localTvSection();
        until(() -> main.binding.buttonLocalTv.getVisibility() == View.VISIBLE);
        main.binding.buttonLocalTv.performClick();
        TvActivity empty = Robolectric.buildActivity(TvActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        until(() -> shadowOf(empty).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult setup = shadowOf(empty).getNextStartedActivityForResult();
        assertEquals("tuner.Setup", setup.intent.getComponent().getClassName());
        shadowOf(empty).receiveResult(setup.intent, Activity.RESULT_OK, new Intent().putExtra("service_list", "/lists/a.xml"));
        until(() -> "/lists/a.xml".equals(AppPreferences.getInstance(empty).preferences.getString("service_list", null)));

        CHANNELS.addAll(Arrays.asList("One", "Two", "Three"));
        MainActivity listed = localTvSection();
        until(() -> listed.binding.recyclerFirst.getChildCount() == 3);
        assertEquals(View.GONE, listed.binding.buttonLocalTv.getVisibility());
        listed.binding.recyclerFirst.getChildAt(1).performClick();
        ShadowActivity.IntentForResult open = shadowOf(listed).getNextStartedActivityForResult();
        assertEquals(4321, open.requestCode);
        TvActivity tv = Robolectric.buildActivity(TvActivity.class, open.intent).setup().get();
        until(() -> tv.binding.channelInfo.getVisibility() == View.VISIBLE);
        assertEquals("Two", tv.binding.channelName.getText().toString());
        tv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        tv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals("Three", tv.binding.channelName.getText().toString());
        tv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("One", tv.binding.channelName.getText().toString());
        until(() -> tv.binding.channelInfo.getVisibility() == View.GONE);
    }
}
