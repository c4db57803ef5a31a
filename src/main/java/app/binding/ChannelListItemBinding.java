/*
 * Binds a radio channel row. setVariable with id 2 stores the channel and requests a rebind, and
 * executeBindings writes the channel's position string and name into the two text views. No
 * observables are registered, so a changed name or position inside the same Channel appears only
 * after the channel is set again or the binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;
import com.planet_digital.tv.R;

import app.text.TextBindingAdapter;

/**
 * Binding of rv_channel_radio_item: the channel's position and name. Bit 1 is the channel
 * variable, bit 2 a full rebind.
 */
public class ChannelListItemBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout container;
    public final TextView mboundView1;
    public final TextView title;
    public Channel channel;
    public long mDirtyFlags;

    static {
        // Only title is found by id, in slot 2; the container and the position text come from
        // binding tags.
        sViewsWithIds.put(R.id.title, 2);
    }

    public ChannelListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChannelListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as nothing in the row is observed.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.title = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; either bit rebinds both texts.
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
        // Other ids return false and leave the channel unchanged.
        if (2 != variableId) {
            return false;
        }
        // A value that is not a Channel throws ClassCastException here.
        this.channel = (Channel) variable;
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
        Channel channel = this.channel;
        String channelPosition = null;
        String channelName = null;
        // Example: setVariable leaves 1 and invalidateAll leaves 2; both pass the mask 3, so the
        // texts are always rewritten together.
        if ((dirtyFlags & 3) != 0) {
            if (channel != null) {
                channelPosition = channel.getPositionString();
                channelName = channel.name;
            }
            TextBindingAdapter.setText(this.mboundView1, channelPosition);
            TextBindingAdapter.setText(this.title, channelName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
