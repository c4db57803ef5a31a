// Stand-in for an ExoPlayer internal (minified f6.f_2) with its callback a_2.
package f6;

public final class f_2 {
    public interface a_2 {
    }
}
