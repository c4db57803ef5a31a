// Stand-in for Play services' TaskCompletionSource (minified n8.j_2): b setResult, a setException.
package n8;

public class j_2<T> {
    public void b(T result) {
    }

    public void a(Exception exception) {
    }
}
