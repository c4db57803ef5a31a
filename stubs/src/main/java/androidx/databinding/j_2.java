// Small replacement of the data binding runtime's ObservableBoolean, under its minified name.
package androidx.databinding;

public class j_2 extends BaseObservable {
    public boolean q;

    public j_2() {
    }

    public j_2(boolean value) {
        q = value;
    }

    public void f(boolean value) {
        if (value != q) {
            q = value;
            d();
        }
    }

    public void d() {
        notifyChange();
    }

    public void a(OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }
}
