// Stand-in for AndroidX lifecycle's Observer under its minified name: onChanged hands on to c.
package androidx.lifecycle;

public interface q_2<T> extends Observer<T> {
    void c(T value);

    @Override
    default void onChanged(T value) {
        c(value);
    }
}
