// Stand-in for Firebase in-app messaging's shaded RxJava SingleJust.
package single;

public class JustSingle<T> {
    public JustSingle(T value) {
    }
}