// Stand-in for ExoPlayer's DefaultTrackSelector with its parameters and track infos.
package trackselection;

import java.util.List;

import mediasource.TrackFormatGroup;

public class DefaultSelector {
    public static immutable.SortOrder<Integer> FORMAT_ORDERING;

    public static class SelectionParameters {
        public int viewportWidth;
        public int viewportHeight;
        public boolean viewportOrientationMayChange;
    }

    public static class TrackInfo {
        public interface Factory {
            List createTracks(int trackType, TrackFormatGroup groups, int[] formatSupport);
        }
    }

    public static class VideoTrackInfo extends TrackInfo {
        /**
         * Every argument is ignored and nothing is stored, whereas ExoPlayer's VideoTrackInfo
         * derives its fields and score from the format and these parameters.
         */
        public VideoTrackInfo(int trackType, TrackFormatGroup group, int trackIndex, SelectionParameters parameters,
                int formatSupport, int mixedMimeTypeAdaptationSupport, boolean isSuitableForViewport) {
        }
    }
}
