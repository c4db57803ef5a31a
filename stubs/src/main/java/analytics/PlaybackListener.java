// Stand-in for ExoPlayer's AnalyticsListener with its EventTime and Events.
package analytics;

import java.util.List;

import decoder.DecoderCounters;
import metadata.TimedMetadata;
import player.DeviceDetails;
import player.MediaInfo;
import player.PlayerApi;
import playerutil.Flags;

public interface PlaybackListener {
    void onMediaInfoChanged(EventTime eventTime, MediaInfo mediaInfo);

    void onDeviceDetailsChanged(EventTime eventTime, DeviceDetails deviceDetails);

    void onMetadata(EventTime eventTime, TimedMetadata metadata);

    void onCues(EventTime eventTime, List cues);

    void onVideoEnabled(EventTime eventTime, DecoderCounters counters);

    void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters counters);

    void onException(EventTime eventTime, Exception exception);

    void onEvents(PlayerApi player, Events events);

    class EventTime {
    }

    class Events {
        /**
         * Both arguments are dropped here, whereas ExoPlayer's Events keeps the flags and event
         * times for lookups.
         */
        public Events(Flags flags, Object eventTimes) {
        }
    }
}
