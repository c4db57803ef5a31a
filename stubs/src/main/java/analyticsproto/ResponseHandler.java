// Stand-in for Firebase in-app messaging's fetched-campaigns consumer.
package analyticsproto;

public class ResponseHandler {
    public ResponseHandler(Object owner, int kind) {
    }
}