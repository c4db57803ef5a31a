// Small replacement of the data binding runtime's ObservableField.
package androidx.databinding;

public class ObservableField<T> extends k_2<T> {
    public ObservableField() {
    }

    public ObservableField(T value) {
        super(value);
    }

    public T get() {
        return q;
    }
}
