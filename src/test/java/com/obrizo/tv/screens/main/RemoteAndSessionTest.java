/*
 * Tests how MainActivity connects the player to outside requests and to the media session. After a
 * channel plays from home, the player's channel list is found as JSON under remote_channels, and
 * values set on the application's remoteChannelRequest and remotePlayRequest switch the playing
 * channel. The media session connector is checked to hold the TV player's engine and, after a
 * radio station plays, the radio's. It is checked again after a full stop and restart driven
 * through the kept ActivityController.
 */
package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static standin.StandIn.until;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.obrizo.tv.ArenaApp;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.player.PlayerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import radio.ui.RadioFragment;
import standin.StandIn;

/** Remote requests to the player; the media session follows the active player; the push topic. */
@RunWith(RobolectricTestRunner.class)
public class RemoteAndSessionTest {
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Throwable {
        StandIn.server();
        StandIn.loggedIn("demo", "demo123");
        // The controller is kept so a test can later pause, stop and restart the same activity.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
    }

    /** Opens the menu entry at position as the remote does: focus it, then the key. */
    void open(int position, int key) throws InterruptedException {
        until(() -> main.binding.recyclerNavigation.findViewHolderForAdapterPosition(position) != null);
        android.view.View row = main.binding.recyclerNavigation.findViewHolderForAdapterPosition(position).itemView;
        row.requestFocus();
        // No looper work runs here. Callers wait for the effect of the key themselves.
        row.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    /** Plays the first home channel, as OK on its focused card does. */
    PlayerFragment playFirstHomeChannel() throws InterruptedException {
        open(0, KeyEvent.KEYCODE_DPAD_RIGHT);
        until(() -> main.homeFragment != null && main.homeFragment.binding != null && main.homeFragment.binding.gridView.getChildCount() > 2);
        // a click while the grid rebinds is lost, as a key would be: press again until a channel plays
        until(() -> {
            // A click is retried only while nothing plays, and only when uptime modulo 500 is
            // below 20. Each poll idles 20 ms, so one poll in about 25, one every 500 ms of looper
            // clock, clicks again.
            if (main.playerFragment.viewModel.currentChannel == null && SystemClock.uptimeMillis() % 500 < 20) {
                main.homeFragment.binding.gridView.getChildAt(0).requestFocus();
                main.homeFragment.binding.gridView.getChildAt(0).performClick();
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return main.playerFragment.viewModel.currentChannel != null;
        });
        return main.playerFragment;
    }

    @Test
    public void channelListIsPublishedAndRemoteRequestsPlay() throws Throwable {
        PlayerFragment player = playFirstHomeChannel();
        // The published list is a JSON array in app_preferences under remote_channels. It reads as
        // an empty array when missing, so the size check then fails.
        JsonArray published = JsonParser.parseString(main.getSharedPreferences("app_preferences", 0)
                .getString("remote_channels", "[]")).getAsJsonArray();
        assertEquals(player.viewModel.channels.size(), published.size());
        assertEquals(player.viewModel.channels.get(1).name, published.get(1).getAsJsonObject().get("name").getAsString());

        ArenaApp app = (ArenaApp) main.getApplication();
        Channel second = player.viewModel.channels.get(1);
        // A channel request carries the channel's num. A play request carries its id.
        app.remoteChannelRequest.setValue(second.num);
        until(() -> player.viewModel.currentChannel.equals(second));
        Channel third = player.viewModel.channels.get(2);
        app.remotePlayRequest.setValue(third.id);
        until(() -> player.viewModel.currentChannel.equals(third));
    }

    @Test
    public void mediaSessionFollowsTheActivePlayer() throws Throwable {
        // with no push service here the topic subscription ends, not successful, and the app logs it
        assertTrue(ShadowLog.getLogsForTag("**com.arena**").stream().anyMatch(log -> log.msg.equals("topic subscribed: false")));
        PlayerFragment player = playFirstHomeChannel();
        assertTrue(main.mediaSession.isActive());
        // The connector must hold the very object the player wraps, not an equal one.
        assertSame(player.playerWrapper.x, main.mediaSessionConnector.player);

        // Back is pressed for as long as screenMode stays 1, so that the navigation entry can be
        // opened next.
        while (main.viewModel.screenMode.get() == 1) {
            main.onBackPressed();
        }
        open(3, KeyEvent.KEYCODE_DPAD_CENTER);
        until(() -> main.radioFragment != null && main.radioFragment.adapter != null);
        RadioFragment radio = main.radioFragment;
        // Item 1 of the radio list is clicked directly through the adapter. The check waits until
        // the radio reports it plays.
        radio.adapter.onItemClick(radio.adapter.items.get(1), 1);
        until(() -> radio.viewModel.radioPlaying.q);
        assertSame(radio.player.x, main.mediaSessionConnector.player);

        // Leaving the app and coming back builds a new session, still on the radio that plays.
        controller.pause().stop().restart().start().resume();
        assertTrue(main.mediaSession.isActive());
        assertSame(radio.player.x, main.mediaSessionConnector.player);
    }
}
