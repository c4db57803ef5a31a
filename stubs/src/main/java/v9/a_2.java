// Stand-in for Guava's AbstractFuture (minified v9.a_2).
package v9;

public class a_2 implements c_2 {
    /**
     * Always false, unlike Guava's, which turns true once a result is set.
     */
    public boolean isDone() {
        return false;
    }
}
