/*
 * Binds one Channel to a list row. setVariable stores the channel under id 2 and sets dirty bit 1,
 * then requestRebind schedules executeBindings. That pass reads and clears the flags and writes
 * the position, logo and name into the three bound views. The two focus views are only located by
 * id and exposed as fields, and nothing is bound to them. Each path sets a flag before requesting
 * a rebind, because executeBindings skips all view writes when it finds no flag in mask 3.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;
import com.planet_digital.tv.R;

import app.adapters.BindingAdapters;
import app.text.TextBindingAdapter;

/**
 * Channel row of the player's channel list (rv_player_channel_item): position, logo and name from
 * the channel. Dirty bit 1 is the channel and bit 2 a full rebind.
 */
public class ItemPlayerChannelBinding extends ViewDataBinding {
    /**
     * Maps the focus view ids to slots 1 and 2 of the bindings array. The root at slot 0 and the
     * bound views at slots 3 to 5 have no entry here and are found by their binding tags, which is
     * why the constructor clears exactly those tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout channelItem;
    public final View focusBackground;
    public final View focusBorder;
    public final TextView mboundView3;
    public final ImageView mboundView4;
    public final TextView mboundView5;
    public Channel channel;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.focus_background, 1);
        sViewsWithIds.put(R.id.focus_border, 2);
    }

    public ItemPlayerChannelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemPlayerChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.channelItem = (FrameLayout) bindings[0];
        this.focusBackground = (View) bindings[1];
        this.focusBorder = (View) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        // All bits set, so hasPendingBindings reports true until invalidateAll, called at the end
        // of the constructor, narrows the mask to bit 2.
        this.mDirtyFlags = -1L;
        this.channelItem.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        // Registers this binding on the root view so it can be fetched back from the view alone.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone already passes the mask 3 test in
            // executeBindings, so a pending bit 1 does not need to be kept.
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
        // Any other id is refused with false, and the channel and the flags stay untouched.
        if (2 != variableId) {
            return false;
        }
        // Unchecked cast: an object of another type throws ClassCastException here, before any
        // flag is set.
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
            // Reads and clears the flags in one locked step. A setVariable that runs during this
            // pass then sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Channel channel = this.channel;
        String position = null;
        String icon = null;
        String name = null;
        // Mask 3 covers both bits: flags 1 after setVariable or 2 after invalidateAll enter this
        // branch, while 0 skips it.
        if ((dirtyFlags & 3) != 0) {
            // A null channel leaves all three values null, so the row is written over with null
            // instead of keeping the previous channel's text and logo.
            if (channel != null) {
                position = channel.getPositionString();
                icon = channel.stream_icon;
                name = channel.name;
            }
            TextBindingAdapter.setText(this.mboundView3, position);
            BindingAdapters.loadImage(this.mboundView4, icon);
            TextBindingAdapter.setText(this.mboundView5, name);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
