// Stand-in for an ExoPlayer internal (minified a7.s_2): c its lock, d its value, b_2 its listener.
package a7;

public final class s_2 {
    public final Object c = new Object();
    public int d;

    public interface b_2 {
        void a(int value);
    }
}
