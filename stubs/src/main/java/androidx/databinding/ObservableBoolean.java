// Small replacement of the data binding runtime's ObservableBoolean.
package androidx.databinding;

public class ObservableBoolean extends j_2 {
    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        super(value);
    }

    public boolean get() {
        return q;
    }

    public void set(boolean value) {
        f(value);
    }
}
