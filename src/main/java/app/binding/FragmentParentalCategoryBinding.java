/*
 * Holds the parental category layout's root and category spinner, found by id. No variable or view
 * is bound to data, so the dirty flags only record whether the first rebind has run. Callers get
 * the binding from inflate and use categorySpinner directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.planet_digital.tv.R;

/**
 * Binding of fragment_parental_category: the spinner of the categories that can be locked.
 */
public class FragmentParentalCategoryBinding extends ViewDataBinding {
    /**
     * Maps each view id found by id to its slot in the bindings array. Slot 0 is the root, which
     * is found by its layout tag, so mapBindings is asked for 2 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final Spinner categorySpinner;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.category_spinner, 1);
    }

    public static FragmentParentalCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentParentalCategoryBinding) ViewDataBinding.t(inflater, R.layout.fragment_parental_category, root, attachToRoot, null);
    }

    public FragmentParentalCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentParentalCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.categorySpinner = (Spinner) bindings[1];
        // This value lasts only until invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. executeBindings clears it without touching any view, which
            // is all hasPendingBindings needs.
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
        // Returns false for every id because this layout declares no variables.
        return false;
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
