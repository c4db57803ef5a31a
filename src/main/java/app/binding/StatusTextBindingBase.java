/*
 * Holds the status layout's single text view for subclasses; the constructor hands binding
 * component, root and local field count straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of status_text: a single text view.
 */
public abstract class StatusTextBindingBase extends ViewDataBinding {
    public final TextView statusText;

    public StatusTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
    }
}
