// Small replacement of the data binding runtime's ObservableField.
package androidx.databinding;

public class ObservableField<T> extends k_2<T> {
    /** Mirrors q; kept in step on every change. */
    public T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        super(value);
        mValue = value;
    }

    public T get() {
        return q;
    }

    @Override
    public void notifyChange() {
        mValue = q;
        super.notifyChange();
    }
}
