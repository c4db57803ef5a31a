// Stand-in for ExoPlayer's AnalyticsListener (minified z4.b_2) with its EventTime a_2.
package z4;

public interface b_2 {
    default void u0(a_2 eventTime, Object value, long count) {
    }

    void r(a_2 eventTime, y4.f1_2 tracksInfo);

    void C(a_2 eventTime, y4.r0_2 playbackParameters);

    void y(a_2 eventTime, b5.e_2 counters);

    void c(a_2 eventTime, int trackType, b5.e_2 counters);

    void A(a_2 eventTime, Exception exception);

    final class a_2 {
    }
}