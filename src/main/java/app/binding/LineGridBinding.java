/*
 * Binds a layout whose title, divider line and VerticalGridView are found by id through
 * sViewsWithIds and handed to LineGridBindingBase. Its only binding work is applying the shadow to
 * rootLayout whenever bit 2 is pending. The constructor and invalidateAll set that bit. No
 * variable or observable field drives any update here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.planet_digital.tv.R;

import app.adapters.BindingAdapters;
import base.BaseViewModel;

public class LineGridBinding extends LineGridBindingBase {
    /**
     * Maps view ids to slots in the mapBindings array; slots 0 and 1 are the outer and inner
     * ConstraintLayouts, and these ids fill slots 2 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public LineGridBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, indexes 0 to 4, cover both layouts plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LineGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (VerticalGridView) bindings[4], (TextView) bindings[2]);
        // -1 includes bit 2, so the first executeBindings applies the shadow.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so each invalidation reapplies the
            // shadow.
            this.mDirtyFlags = 2L;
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
        // Only variable id 4 is accepted; a value that is not a BaseViewModel throws
        // ClassCastException at the cast below.
        if (4 != variableId) {
            return false;
        }
        BaseViewModel viewModel = (BaseViewModel) variable;
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((2 & dirtyFlags) != 0) {
            ViewDataBinding.getColorFromResource(this.rootLayout, R.color.shadow_color);
            BindingAdapters.applyShadow(this.rootLayout);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so field changes never trigger a rebind.
        return false;
    }

    @Override // app.binding.LineGridBindingBase
    public void setViewModel(BaseViewModel viewModel) {
    }
}
