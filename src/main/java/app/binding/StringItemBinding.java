/*
 * Binds a settings row that has no binding variables. The constructor maps the root layout and the
 * title view, and a rebind only clears the dirty flag, so whoever uses the row must write
 * titleText itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.planet_digital.tv.R;

/**
 * Binding of rv_settings_item: the adapter sets the title itself.
 */
public class StringItemBinding extends ViewDataBinding {
    /**
     * Maps the title view's id to slot 1 of the bindings array; slot 0 is the root, which is why
     * mapBindings is asked for two slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout itemLayout;
    public final TextView titleText;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title_text, 1);
    }

    public StringItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private StringItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        this.titleText = (TextView) bindings[1];
        this.mDirtyFlags = -1L;
        this.itemLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and only marks that a rebind is pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is accepted and ignored, so setting one never changes the views.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are written here; resetting the flag only ends the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
