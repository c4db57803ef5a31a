// Stand-in for datatransport's LogEventDropped.
package healthmetrics;

public class DroppedEvent {
    public enum Reason {
        INVALID_PAYLOD
    }
}