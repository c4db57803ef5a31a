/*
 * The Application object holds the remote-control state that screens share: the channel list and
 * two one-shot requests to switch channels by number or by id.
 */
package com.obrizo.tv;

import android.app.Application;

import com.google.gson.Gson;
import com.obrizo.tv.models.model.ChannelRemote;

import java.util.ArrayList;
import java.util.List;

import util.LiveEvent;

public class ArenaApp extends Application {
    /** The channels the player steps through, as a remote control sees them. */
    public List<ChannelRemote> remoteChannels = new ArrayList<>();
    /** A remote request to play the channel with this number. */
    public final LiveEvent<Integer> remoteChannelRequest = new LiveEvent<>();
    /** A remote request to play the channel with this id. */
    public final LiveEvent<Long> remotePlayRequest = new LiveEvent<>();

    /** Publishes the channel list: stored as JSON under "remote_channels" for a remote control. */
    public void publishRemoteChannels() {
        // The whole list is rewritten on each call, and an empty list is stored as an empty JSON
        // array.
        getSharedPreferences("app_preferences", MODE_PRIVATE).edit()
                .putString("remote_channels", new Gson().toJson(remoteChannels)).apply();
    }
}
