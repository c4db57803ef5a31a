// Stand-in for Firebase in-app messaging's shaded RxJava MaybeFlatten.
package maybe;

public class FlatMapMaybe<T> extends reactive.MaybeStream {
    public FlatMapMaybe(reactive.MaybeStream source, Object mapper) {
    }
}