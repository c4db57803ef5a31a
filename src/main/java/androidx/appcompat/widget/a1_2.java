package androidx.appcompat.widget;

import radio.ui.RadioFragment;

/**
 * The app's delayed screen steps merged into one Runnable; kind selects the step and the type the
 * target is cast to.
 */
public final class a1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                // After a radio's row was removed, focus goes back to the radio list.
                ((RadioFragment) target).binding.radioList.requestFocus();
                break;
            default:
                break;
        }
    }
}
