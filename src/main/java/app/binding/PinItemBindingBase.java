/*
 * Stores the PIN card's views, the old-PIN shadow and the title, old-PIN and default-PIN texts, as
 * a subclass passes them in; it binds nothing and holds no variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of pin_item: the title, the old and the default PIN on a shadowed card.
 */
public abstract class PinItemBindingBase extends ViewDataBinding {
    public final View shadowOldPin;

    public final TextView txtDefaultPin;

    public final TextView txtOldPin;

    public final TextView txtTitle;

    public PinItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View shadowOldPin,
            TextView txtDefaultPin, TextView txtOldPin, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowOldPin = shadowOldPin;
        this.txtDefaultPin = txtDefaultPin;
        this.txtOldPin = txtOldPin;
        this.txtTitle = txtTitle;
    }
}
