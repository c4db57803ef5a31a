/*
 * Binds a weather layout, passing the logo ImageView and the FragmentContainerView, both found by
 * id, to WeatherBindingBase. No variable or observable updates any view. setVariable accepts only
 * id 4, and executeBindings just clears the pending flags set by the constructor and
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.planet_digital.tv.R;

import base.BaseViewModel;

public class WeatherBinding extends WeatherBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 0 is the root ConstraintLayout, so the logo takes slot 1 and the fragment container
        // slot 2, giving the three-slot array below.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.fragment_weather, 2);
    }

    public WeatherBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the container first and the logo second, the reverse of their slot
        // order.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[2], (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only marks the binding as pending for hasPendingBindings until executeBindings
            // clears it.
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
        // Any other id returns false; a value that is not a BaseViewModel throws
        // ClassCastException at the cast.
        if (4 != variableId) {
            return false;
        }
        BaseViewModel viewModel = (BaseViewModel) variable;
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
        // No observable is registered, so field changes never cause a rebind.
        return false;
    }

    @Override // app.binding.WeatherBindingBase
    public void setViewModel(BaseViewModel viewModel) {
    }
}
