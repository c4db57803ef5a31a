/*
 * Reacts to a changed view model value on one of two fragment types. The kind given at
 * construction picks both the type target is cast to and the reaction. Any kind other than 8 or 15
 * ignores the value and leaves target untouched.
 */
package app.observe;

import androidx.lifecycle.Observer;

import app.tv.channels.AddInternetChannelsFragment;
import radio.ui.RadioFragment;

/**
 * An observer of a fragment's view model value; the kind decides the fragment type and the
 * reaction.
 */
public final class FragmentObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public FragmentObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 8: {
                // While a channel search runs, right from the criteria list is held back.
                AddInternetChannelsFragment fragment = (AddInternetChannelsFragment) target;
                // A true value turns autoFocus off and a false one turns it on; unboxing a null
                // value would throw.
                fragment.autoFocus = !(Boolean) value;
                return;
            }
            case 15: {
                // A new radio list replaces the radio screen's rows.
                RadioFragment fragment = (RadioFragment) target;
                fragment.adapter.setItems((java.util.List) value);
                return;
            }
            default:
                return;
        }
    }
}
