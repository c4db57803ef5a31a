/*
 * Binds a PIN card layout. The ids in sViewsWithIds locate the title, the old-PIN shadow view and
 * the old and default PIN text views, which go to PinItemBindingBase, while the MaterialCardView
 * at slot 1 is kept here. Bit 1 in mDirtyFlags, set by the constructor and invalidateAll, makes
 * executeBindings apply the shadow to that card.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.planet_digital.tv.R;

import app.adapters.BindingAdapters;

public class PinItemBinding extends PinItemBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MaterialCardView mboundView0;
    public long mDirtyFlags;

    static {
        // Slots 0 and 1 hold the root ConstraintLayout and the card, so the id-mapped views take
        // slots 2 to 5.
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.shadow_old_pin, 3);
        sViewsWithIds.put(R.id.txt_old_pin, 4);
        sViewsWithIds.put(R.id.txt_default_pin, 5);
    }

    public PinItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots match indexes 0 to 5 used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PinItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives them in a different order from their slots: shadow view 3,
        // default PIN 5, old PIN 4, then title 2.
        super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[2]);
        // -1 includes bit 1, so the first pass applies the card shadow.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[1];
        this.mboundView0.setTag(null);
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
        // Every id is accepted and reported as handled without the value being stored.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets an invalidation during the update set bit 1 again for a
            // later pass.
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            ViewDataBinding.getColorFromResource(this.mboundView0, R.color.shadow_color);
            BindingAdapters.applyShadow(this.mboundView0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
