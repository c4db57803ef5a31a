/*
 * Shows one Countries value's name in the title view. setVariable with id 2 stores the country,
 * sets bit 1 and requests a rebind. executeBindings later takes and clears the flags under the
 * object's lock, and writes the title only when bit 1 or 2 was set. Nothing is observed, so only a
 * new setVariable or invalidateAll refreshes the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Countries;
import com.planet_digital.tv.R;

import app.text.TextBindingAdapter;

/**
 * Binding of rv_countries_item: the country's name. Bit 1 is the country variable, bit 2 a full
 * rebind.
 */
public class CountriesBinding extends ViewDataBinding {
    /**
     * Only the title is found by id. Slot 0, the root container, is found by its layout tag, which
     * is why mapBindings gets two slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout itemContainer;
    public final TextView title;
    public Countries country;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
    }

    public CountriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CountriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemContainer = (LinearLayout) bindings[0];
        this.title = (TextView) bindings[1];
        // All bits set keeps the binding pending until invalidateAll narrows the flags to the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        this.itemContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Example: setVariable(2, c) sets bit 1 and returns true. setVariable(5, x) returns false
        // and leaves the country unchanged.
        if (2 != variableId) {
            return false;
        }
        this.country = (Countries) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Countries country = this.country;
        String countryName = null;
        // Mask 3 covers both bits. A null country leaves countryName null, and that null goes to
        // TextBindingAdapter as is.
        if ((dirtyFlags & 3) != 0) {
            if (country != null) {
                countryName = country.name;
            }
            TextBindingAdapter.setText(this.title, countryName);
        }
    }

    /**
     * The base is built with an observable count of 0 and nothing is registered, so there is no
     * field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
