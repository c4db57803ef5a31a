// Stands in for ExoPlayer's MediaSessionConnector: it keeps the session and the player it follows.
package e5;

import android.support.v4.media.session.MediaSessionCompat;

import y4.s0_2;

public final class a_2 {
    public final MediaSessionCompat a;
    public s0_2 player;

    public a_2(MediaSessionCompat session) {
        this.a = session;
    }

    public void d(s0_2 player) {
        // Only stored; no session updates follow.
        this.player = player;
    }
}
