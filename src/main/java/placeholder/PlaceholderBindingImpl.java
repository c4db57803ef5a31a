/*
 * A data binding for a layout with nothing to bind, whose only state is mDirtyFlags. invalidateAll
 * sets the flag to 1 and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. All three lock on this object, so the flag is read and written
 * consistently across threads.
 */
package placeholder;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.planet_digital.tv.R;

/**
 * Binding of the placeholder layout: no variables and nothing to bind.
 */
public class PlaceholderBindingImpl extends ViewDataBinding {
    public long mDirtyFlags;

    public PlaceholderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The plain tag is cleared and the binding is stored under R.id.dataBinding, so the
        // binding can be looked up from its root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is stored, since the layout has no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
