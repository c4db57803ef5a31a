// Stand-in for ExoPlayer's ListenerSet (minified a7.o_2): a_2 its Event, b_2 its IterationFinishedEvent.
package a7;

public final class o_2 {
    public interface a_2 {
        void a(Object listener);
    }

    public interface b_2 {
        void h(Object listener, j_2 flags);
    }
}
