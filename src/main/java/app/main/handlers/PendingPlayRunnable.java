/*
 * Defers a playChannel call: the channel, programme and recording flag are captured at
 * construction and passed on when run, always with false as the third argument.
 */
package app.main.handlers;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.main.MainActivity;

/**
 * Plays a channel (and programme) full screen once the player's list has been set.
 */
public final class PendingPlayRunnable implements Runnable {
    public final MainActivity activity;
    public final Channel channel;
    public final Epg epg;
    public final boolean isRecording;

    public PendingPlayRunnable(MainActivity activity, Channel channel, Epg epg, boolean isRecording) {
        this.activity = activity;
        this.channel = channel;
        this.epg = epg;
        this.isRecording = isRecording;
    }

    @Override
    public void run() {
        activity.playChannel(channel, epg, false, isRecording);
    }
}
