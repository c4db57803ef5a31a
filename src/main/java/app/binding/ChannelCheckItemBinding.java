/*
 * Binds a selectable channel row. setVariable with id 2 stores the channel and requests a rebind.
 * executeBindings registers the channel's checkBoxChecked in local slot 0 and sets the check box
 * from it; when the channel itself changed or a full rebind is pending, it also writes the name.
 * Toggling checkBoxChecked reaches onFieldChange, which marks only the check-box bit so the name
 * is not rewritten.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;
import com.planet_digital.tv.R;

import app.text.TextBindingAdapter;

/**
 * Binding of rv_add_internet_channels_item: the channel's check box and name. Bit 1 is the
 * channel's checkBoxChecked observable, bit 2 the channel variable and bit 4 a full rebind.
 */
public class ChannelCheckItemBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout itemContainer;
    public final CheckBox mboundView1;
    public final TextView channelName;
    public Channel channel;
    public long mDirtyFlags;

    static {
        // Only channel_name is found by id, landing in slot 2; slots 0 and 1 come from binding
        // tags.
        sViewsWithIds.put(R.id.channel_name, 2);
    }

    public ChannelCheckItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChannelCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable is tracked, the channel's checkBoxChecked.
        super(bindingComponent, root, 1);
        this.itemContainer = (LinearLayout) bindings[0];
        this.mboundView1 = (CheckBox) bindings[1];
        this.channelName = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        this.itemContainer.setTag(null);
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit.
            this.mDirtyFlags = 4L;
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
        // Other ids return false and keep the current channel.
        if (2 != variableId) {
            return false;
        }
        this.channel = (Channel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0, the notification ObservableBoolean.set sends, counts as a
        // change.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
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
        ObservableBoolean checkBoxChecked = null;
        boolean checked = false;
        String channelName = null;
        if ((dirtyFlags & 7) != 0) {
            if (channel != null) {
                checkBoxChecked = channel.checkBoxChecked;
            }
            // Re-registered every pass, so a replaced channel's observable stops driving this row.
            updateRegistration(0, checkBoxChecked);
            if (checkBoxChecked != null) {
                checked = checkBoxChecked.get();
            }
            // A null channel or observable leaves checked false, so the box is cleared.
            this.mboundView1.setChecked(checked);
        }
        // Example: a toggle leaves dirtyFlags at 1, so 1 & 6 is 0 and the name is left alone;
        // after setVariable it is 2 and both blocks run.
        if ((dirtyFlags & 6) != 0) {
            if (channel != null) {
                channelName = channel.name;
            }
            TextBindingAdapter.setText(this.channelName, channelName);
        }
    }
}
