// Stand-in for Firebase's AnalyticsConnector (minified ca.a_2) with its handle a_3.
package ca;

public interface a_2 {
    a_3 d(String origin, Object listener);

    interface a_3 {
    }
}
