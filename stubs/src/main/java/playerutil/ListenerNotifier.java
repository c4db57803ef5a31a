// Stand-in for ExoPlayer's ListenerSet with its Event and IterationFinishedEvent.
package playerutil;

public class ListenerNotifier {
    public interface ListenerEvent {
        void accept(Object obj);
    }

    public interface FlagsEvent {
        void onResult(Object obj, Flags flags);
    }
}