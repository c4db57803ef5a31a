// Stand-in for ConstraintLayout's ConstraintSet under its minified name: c clone, l setMargin, a applyTo.
package androidx.constraintlayout.widget;

public class b_2 extends ConstraintSet {

    public void c(ConstraintLayout layout) {
        clone(layout);
    }

    public void l(int viewId, int anchor, int value) {
        setMargin(viewId, anchor, value);
    }

    public void a(ConstraintLayout layout) {
        applyTo(layout);
    }
}
