/*
 * Binds one radio row: setVariable stores the Radio and sets dirty bit 1, invalidateAll sets bit
 * 2, and each then asks for a rebind. executeBindings takes and clears the flags under the
 * object's lock. If either bit was set, it loads the radio's stream_icon into the image view and
 * writes its name into the text view. With no radio, both views get null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Radio;
import com.planet_digital.tv.R;

import app.adapters.BindingAdapters;
import app.text.TextBindingAdapter;

/**
 * Radio row (rv_radio_item): logo and name from the radio. Dirty bit 1 is the radio and bit 2 a
 * full rebind.
 */
public class RvRadioItemBinding extends ViewDataBinding {
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public Radio radio;
    public long mDirtyFlags;

    public RvRadioItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's three tagged views into an array by index, which the
        // private constructor unpacks in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RvRadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        // All bits are set here, so bindings count as pending from the start; invalidateAll then
        // narrows this to 2.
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
        this.radio = (Radio) variable;
        synchronized (this) {
            // OR keeps a pending full rebind: 2 | 1 = 3.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset under one lock, so a change made during binding sets a fresh
        // bit for the next pass rather than being cleared.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Radio radio = this.radio;
        String icon = null;
        String name = null;
        // Mask 3 covers both bits, so flags 1, 2 or 3 refresh both views and 0 skips them.
        if ((dirtyFlags & 3) != 0) {
            if (radio != null) {
                icon = radio.stream_icon;
                name = radio.name;
            }
            BindingAdapters.loadImage(this.mboundView1, icon);
            TextBindingAdapter.setText(this.mboundView2, name);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
