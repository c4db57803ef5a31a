/*
 * Finds the guide layout's focus hint by id and exposes it to callers. No view is bound to data,
 * so the single dirty bit only records whether the first rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.planet_digital.tv.R;

/**
 * Binding of guide: the hint shown while its view has no focus.
 */
public class GuideBinding extends ViewDataBinding {
    /**
     * The hint takes slot 1 and the root FrameLayout slot 0, which gives 2 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView focusHint;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.focus_hint, 1);
    }

    public GuideBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.focusHint = (TextView) bindings[1];
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id even though nothing is stored, so a caller is told the variable
        // was accepted.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag: there are no expressions to evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
