// Stand-in for Firebase in-app messaging's TriggeringCondition (minified fb.h_2): y the trigger, x its event.
package fb;

public class h_2 {
    public Object y() {
        return null;
    }

    public Event x() {
        return new Event();
    }

    public static class Event {
        public String y() {
            return null;
        }
    }
}
