/*
 * Binds one call-centre row. setVariable with id 2 stores the country, sets bit 1 and schedules a
 * rebind. executeBindings reads the country's name and phone once and writes them to two text
 * views when bit 1 or bit 2 is pending. A null country sets both texts to null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.CallCenterCountry;
import com.planet_digital.tv.R;

import app.text.TextBindingAdapter;

/**
 * Binding of rv_call_center_country_item: a country's name and call-centre phone. Bit 1 is the
 * country (variable 2), bit 2 a full rebind.
 */
public class ItemCallCenterBinding extends ViewDataBinding {
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public CallCenterCountry callCenterCountry;
    public long mDirtyFlags;

    public ItemCallCenterBinding(DataBindingComponent bindingComponent, View root) {
        // No view is found by id, so no id map is passed. All three slots, the root and the two
        // texts, come from layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemCallCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        // All bits are set only until invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1L;
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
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
        if (2 != variableId) {
            return false;
        }
        // The variable is stored directly, before its dirty bit is set, so the scheduled rebind
        // reads the new country.
        this.callCenterCountry = (CallCenterCountry) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change made while
            // binding stays pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CallCenterCountry callCenterCountry = this.callCenterCountry;
        String callCenterCountryName = null;
        String callCenterCountryPhone = null;
        // For example, after setVariable on a bound row the flags are 1, 1 & 3 = 1, and both texts
        // are rewritten. If the flags are 0, nothing is touched.
        if ((dirtyFlags & 3L) != 0) {
            if (callCenterCountry != null) {
                callCenterCountryName = callCenterCountry.name;
                callCenterCountryPhone = callCenterCountry.phone;
            }
            // Name and phone are always written together, so one can never show a different
            // country than the other.
            TextBindingAdapter.setText(this.mboundView1, callCenterCountryName);
            TextBindingAdapter.setText(this.mboundView2, callCenterCountryPhone);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
