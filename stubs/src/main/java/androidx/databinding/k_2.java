// Small replacement of the data binding runtime's ObservableField, under its minified name.
package androidx.databinding;

public class k_2<T> extends BaseObservable {
    public T q;

    public k_2() {
    }

    public k_2(T value) {
        q = value;
    }

    public void f(T value) {
        if (value != q) {
            q = value;
            d();
        }
    }

    public void set(T value) {
        f(value);
    }

    public void d() {
        notifyChange();
    }
}
