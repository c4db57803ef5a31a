// Stand-in for Firebase in-app messaging's MetricsLoggerClient.
package inappmessaging;

import messagemodel.DisplayedMessage;
import protolite.ProtoMessage;

public class MetricsLogger {
    public EventSink eventSink;
    public IdSource idSource;
    public ListenerManager listenerManager;

    public ProtoMessage.Builder newEventBuilder(DisplayedMessage message, String eventName) {
        // Null in this stub, where the library returns a new event builder for the message.
        return null;
    }

    public interface EventSink {
    }

    public interface IdSource {
        IdTask fetchId();
    }

    public interface IdTask {
        void addSuccessListener(Object listener);
    }
}
