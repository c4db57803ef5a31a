// Stands in for the maker's ExoPlayerWrapper library (not served): a small working replacement over
// the stand-in player y4.v. T(uri) plays a stream, x is the player, p the context, D the track
// selector, G the stream last played and W() plays it again, Q(type) the renderer of a track type.
// The audio button opens the track dialog (MainClickHandler kind 7); a stream that cannot be reached
// is reported to the connection callback, and again when one plays.
package com.zalvavan.exoplayerwrapper;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ui.PlayerView;

import app.main.handlers.MainClickHandler;
import app.network.ConnectionCallback;
import okhttp3.OkHttpClient;
import y4.e0_2;
import y4.o_2;
import y4.p0_2;
import y4.s0_2;
import y4.v;

public class ExoPlayerWrapper implements s0_2.d {
    public final Context p;
    public final o_2 x;
    public final x6.c_2 D;
    public final boolean playWhenReady;
    public final PlayerView playerView;
    public final ConnectionCallback connectionCallback;
    public final String audioLanguage;
    public final OkHttpClient client;
    public Uri G;
    public boolean badConnection;

    public ExoPlayerWrapper(Context context, boolean loop, boolean playWhenReady, LifecycleOwner owner, int mode,
            PlayerView playerView, s0_2.d listener, ConnectionCallback connectionCallback, String audioLanguage,
            View audioButton, View videoButton, View subtitleButton, OkHttpClient client, Object extra) {
        this.p = context;
        this.playWhenReady = playWhenReady;
        this.playerView = playerView;
        this.connectionCallback = connectionCallback;
        this.audioLanguage = audioLanguage;
        this.client = client;
        this.D = new x6.c_2(context);
        v player = new v();
        this.x = player;
        player.addListener(this);
        if (listener != null) {
            player.addListener(listener);
        }
        if (playerView != null) {
            playerView.setPlayer(player);
        }
        if (audioButton != null) {
            audioButton.setOnClickListener(new MainClickHandler(this, 7));
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                player.release();
            }
        });
    }

    /** Plays the stream at the URI. */
    public void T(Uri uri) {
        G = uri;
        v player = (v) x;
        player.setMediaItem(new e0_2(uri));
        player.prepare();
        player.u0(playWhenReady);
    }

    /** Plays the last stream again. */
    public void W() {
        T(G);
    }

    /** The renderer index of a track type (1 audio, 2 video, 3 text) in the player's renderer order. */
    public int Q(int trackType) {
        return trackType == 2 ? 0 : trackType == 1 ? 1 : 2;
    }

    @Override
    public void U(int playbackState) {
        if (playbackState == 3 && badConnection) {
            badConnection = false;
            if (connectionCallback != null) {
                connectionCallback.onConnectionRestored();
            }
        }
    }

    @Override
    public void f0(p0_2 error) {
        // A response code means the server answered; anything else means it could not be reached.
        String message = error.getCause() == null ? null : error.getCause().getMessage();
        if (message == null || !message.startsWith("Response code")) {
            badConnection = true;
            if (connectionCallback != null) {
                connectionCallback.onBadConnection();
            }
        }
    }
}
