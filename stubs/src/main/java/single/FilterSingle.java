// Stand-in for Firebase in-app messaging's shaded RxJava MaybeFilterSingle.
package single;

public class FilterSingle<T> {
    public FilterSingle(Object source, Object predicate) {
    }
}