// Small replacement of the data binding runtime's ObservableInt.
package androidx.databinding;

public class ObservableInt extends l_2 {

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        super(value);
    }

    public int get() {
        return q;
    }

    public void set(int value) {
        f(value);
    }
}
