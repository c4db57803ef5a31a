// Stand-in for an ExoPlayer internal (minified v4.b_2) with its supplier interface a_2.
package v4;

public final class b_2 {
    public Object e(a_2 section) {
        return null;
    }

    public interface a_2 {
        Object d();
    }
}
