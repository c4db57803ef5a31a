// Small replacement of the data binding runtime's ObservableInt, under its minified name.
package androidx.databinding;

public class l_2 extends BaseObservable {
    public int q;

    public l_2() {
    }

    public l_2(int value) {
        q = value;
    }

    public void f(int value) {
        if (value != q) {
            q = value;
            notifyChange();
        }
    }
}
