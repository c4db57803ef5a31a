// Stand-in for RxJava 2's ObservableSource under its minified name.
package xd;

public interface k_2<T> extends io.reactivex.ObservableSource<T> {
}
