// Stand-in for Firebase in-app messaging's shaded RxJava MaybeFilter.
package maybe;

public class FilterMaybe<T> extends reactive.MaybeStream {
    public FilterMaybe(reactive.MaybeStream source, Object predicate) {
    }
}