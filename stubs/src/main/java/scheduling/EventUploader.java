// Stand-in for datatransport's Uploader.
package scheduling;

import healthmetrics.DroppedEvent;

public class EventUploader {
    public MetricsStore metricsStore;

    public interface MetricsStore {
        void recordDropped(int count, DroppedEvent.Reason reason, String name);
    }
}