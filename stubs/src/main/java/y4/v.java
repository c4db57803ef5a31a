// Stands in for ExoPlayer's ExoPlayerImpl. It decodes nothing: it keeps the media item,
// play-when-ready and the playback state (1 idle, 2 buffering, 3 ready), tells its listeners, and
// checks the stream URL with one HTTP request on a background thread, the result posted to the
// main looper, so that a refused stream fails with a PlaybackException whose cause reads
// "Response code: 403".
package y4;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class v extends d implements o_2 {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<s0_2.d> listeners = new CopyOnWriteArrayList<>();
    public e0_2 mediaItem;
    public f0_2 mediaMetadata;
    public boolean playWhenReady;
    public int playbackState = 1;
    public long positionMs;
    public int request;
    // Internal playback-info bookkeeping that only the engine's own update runnable reads.
    public int H;
    public int I;
    public boolean J;
    public int K;
    public PlaybackInfo k0 = new PlaybackInfo();
    public int l0;
    public long m0;
    public final List<MediaSourceHolderSnapshot> o = new CopyOnWriteArrayList<>();

    public long o0(e1_2 timeline, d6.u_2.b_2 periodId, long positionUs) {
        // Returned unchanged, whereas ExoPlayer adds the period's offset within its window.
        return positionUs;
    }

    public void z0(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int positionDiscontinuityReason,
            long discontinuityWindowStartPositionUs, int ignored) {
        // Only stores the info, whereas ExoPlayerImpl compares it with the previous info and tells
        // listeners of each change.
        k0 = playbackInfo;
    }

    public void addListener(s0_2.d listener) {
        listeners.add(listener);
    }

    public void setMediaItem(e0_2 item) {
        mediaItem = item;
        request++;
        for (s0_2.d listener : listeners) {
            listener.L(item, 1);
        }
    }

    public void prepare() {
        if (mediaItem == null) {
            return;
        }
        int current = ++request;
        Uri uri = mediaItem.uri;
        setPlaybackState(2);
        new Thread(() -> {
            IOException failure = null;
            String title = null;
            try {
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    int code = connection.getResponseCode();
                    title = connection.getHeaderField("icy-name");
                    connection.disconnect();
                    if (code >= 400) {
                        failure = new IOException("Response code: " + code);
                    }
                }
            } catch (IOException e) {
                failure = e;
            }
            IOException result = failure;
            String name = title;
            handler.post(() -> prepared(current, result, name));
        }).start();
    }

    public void prepared(int current, IOException failure, String title) {
        if (current != request) {
            return;
        }
        if (failure != null) {
            p0_2 error = new p0_2("Source error", failure);
            setPlaybackState(1);
            for (s0_2.d listener : listeners) {
                listener.p0(error);
                listener.f0(error);
            }
            return;
        }
        if (title != null) {
            mediaMetadata = new f0_2(title);
            for (s0_2.d listener : listeners) {
                listener.A(mediaMetadata);
            }
        }
        setPlaybackState(3);
    }

    public void setPlaybackState(int state) {
        boolean wasPlaying = isPlaying();
        playbackState = state;
        for (s0_2.d listener : listeners) {
            listener.U(state);
        }
        playingChanged(wasPlaying);
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == 3;
    }

    public void playingChanged(boolean wasPlaying) {
        if (wasPlaying != isPlaying()) {
            for (s0_2.d listener : listeners) {
                listener.o0(isPlaying());
            }
        }
    }

    public int f() {
        return playbackState;
    }

    @Override
    public void u0(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        for (s0_2.d listener : listeners) {
            listener.z(playWhenReady, 1);
        }
        playingChanged(wasPlaying);
    }

    @Override
    public boolean q() {
        return playbackState == 3;
    }

    @Override
    public void Z(long positionMs) {
        // Only stores the position, so no listener hears of the seek, unlike ExoPlayer, which
        // reports a position discontinuity.
        this.positionMs = positionMs;
    }

    public void release() {
        request++;
        if (playbackState != 1) {
            setPlaybackState(1);
        }
        listeners.clear();
    }
}
