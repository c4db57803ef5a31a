/*
 * Wraps an option row's four views, the container, the start and end indicators and the label, and
 * has no variables. Every setVariable is accepted and ignored, and executeBindings only clears the
 * pending flag. The label text and the indicator visibility therefore have to be set directly
 * through the public fields; nothing in this class reacts to focus.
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
 * Binding of option_item: a label between two indicators that show while the row has focus.
 */
public class OptionItemBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout container;
    public final TextView endIndicator;
    public final TextView label;
    public final TextView startIndicator;
    public long mDirtyFlags;

    static {
        // Slots 1 to 3 come from these ids, and slot 0, the container, is found by its tag.
        sViewsWithIds.put(R.id.start_indicator, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.end_indicator, 3);
    }

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.startIndicator = (TextView) bindings[1];
        this.label = (TextView) bindings[2];
        this.endIndicator = (TextView) bindings[3];
        // All bits set until invalidateAll lowers them to the single bit 1.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the whole state, since there is no variable and hence no variable bit.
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
        // Returns true for every id, including ids this layout does not declare, and stores
        // nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // No view is written, so a rebind only resets the flag and hasPendingBindings turns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
