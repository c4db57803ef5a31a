// Stand-in for ExoPlayer's AnalyticsCollector.
package analytics;

public class AnalyticsCollector {
    public Object eventTimes;
}