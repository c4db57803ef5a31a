// Stand-in for Firebase in-app messaging's shaded RxJava MaybeJust.
package maybe;

public class JustMaybe<T> extends reactive.MaybeStream {
    public JustMaybe(T value) {
    }
}