/*
 * Binds one internet channel row. setVariable with id 2 stores the channel, sets bit 1 and
 * schedules a rebind. executeBindings writes the channel's name into the title when bit 1 or the
 * full-rebind bit 2 is set. The row's root layout is kept as channelLayout for callers.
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
 * Binding of rv_internet_channels_item: the channel of variable 2 gives the row its name.
 */
public class InternetChannelItemBinding extends ViewDataBinding {
    /**
     * The title takes slot 1 and the root channelLayout slot 0, which gives 2 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout channelLayout;
    public final TextView title;
    public Channel mChannel;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
    }

    public InternetChannelItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InternetChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.channelLayout = (LinearLayout) bindings[0];
        this.title = (TextView) bindings[1];
        this.mDirtyFlags = -1L;
        this.channelLayout.setTag(null);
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
        // The variable is stored here directly; there is no separate setter.
        this.mChannel = (Channel) variable;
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
            // Reading and clearing under one lock keeps a change made during binding pending for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Channel channel = this.mChannel;
        String name = null;
        // Mask 3 covers the channel bit 1 and the full-rebind bit 2. For example, on the first
        // pass the flags are 2, 2 & 3 = 2, and the title is set even if no channel has been given
        // yet; in that case the name is null.
        if ((dirtyFlags & 3L) != 0) {
            if (channel != null) {
                name = channel.name;
            }
            TextBindingAdapter.setText(this.title, name);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
