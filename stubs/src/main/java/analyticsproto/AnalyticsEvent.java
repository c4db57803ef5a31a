// Stand-in for Firebase in-app messaging's CampaignAnalytics proto.
package analyticsproto;

public class AnalyticsEvent {
    public static void setEventType(AnalyticsEvent event, EventType type) {
    }

    /**
     * Gives null here; a protobuf message serialises to its bytes.
     */
    public byte[] toBytes() {
        return null;
    }
}
