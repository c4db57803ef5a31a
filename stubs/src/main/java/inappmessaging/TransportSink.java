// Stand-in for Firebase in-app messaging's transport engagement logger.
package inappmessaging;

public class TransportSink implements MetricsLogger.EventSink {
    public void send(byte[] bytes) {
    }
}