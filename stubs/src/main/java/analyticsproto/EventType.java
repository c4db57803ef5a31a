// Stand-in for Firebase in-app messaging's EventType proto enum.
package analyticsproto;

public enum EventType {
    CLICK_EVENT_TYPE
}