// Stand-in for RxJava 2's Predicate under its minified name.
package ae;

public interface d<T> extends io.reactivex.functions.Predicate<T> {
}
