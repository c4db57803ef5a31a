// Stand-in for RxJava 2's Consumer under its minified name.
package ae;

public interface b_2<T> extends io.reactivex.functions.Consumer<T> {
    void e(T value);

    @Override
    default void accept(T value) {
        e(value);
    }
}
