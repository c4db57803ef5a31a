// Small replacement of the data binding runtime's ObservableBoolean.
package androidx.databinding;

public class ObservableBoolean extends j_2 {
    /** Mirrors q; kept in step on every change. */
    public boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        super(value);
        mValue = value;
    }

    public boolean get() {
        return q;
    }

    public void set(boolean value) {
        f(value);
    }

    @Override
    public void notifyChange() {
        mValue = q;
        super.notifyChange();
    }
}
