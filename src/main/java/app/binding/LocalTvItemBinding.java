/*
 * Binds a LocalTv's name into the single text view of a list row. setVariable(2, …) stores the
 * item and sets bit 1, invalidateAll sets bit 2, and executeBindings writes the name when either
 * is pending. With no id map, both slots come from binding tags, and the constructor clears those
 * tags once it holds the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.LocalTv;
import com.planet_digital.tv.R;

import app.text.TextBindingAdapter;

/**
 * Binding of rv_local_tv_channel: a local channel's name. Bit 1 is the channel (variable 2), bit 2
 * a full rebind.
 */
public class LocalTvItemBinding extends ViewDataBinding {
    public final LinearLayout itemLayout;
    public final TextView mboundView1;
    public LocalTv localTv;
    public long mDirtyFlags;

    public LocalTvItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the row layout and 1 is the name text. The null id map means no view is
        // looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LocalTvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        // All bits set until invalidateAll, two lines below, narrows them to bit 2.
        this.mDirtyFlags = -1L;
        this.itemLayout.setTag(null);
        this.mboundView1.setTag(null);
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
        this.localTv = (LocalTv) variable;
        synchronized (this) {
            // ORed so that a pending full rebind is not lost when the item changes before the next
            // pass.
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
            dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock so that a concurrent setVariable raises a new flag for the
            // following pass.
            this.mDirtyFlags = 0L;
        }
        LocalTv localTv = this.localTv;
        String localTvName = null;
        // Either an item change or a full rebind rewrites the text. A null item writes null, so
        // the previous name does not stay on a recycled row.
        if ((dirtyFlags & 3L) != 0) {
            if (localTv != null) {
                localTvName = localTv.name;
            }
            TextBindingAdapter.setText(this.mboundView1, localTvName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
