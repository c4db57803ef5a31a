// Stand-in for RxJava 2's Function under its minified name.
package ae;

public interface c_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
