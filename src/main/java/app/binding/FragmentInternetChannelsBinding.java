/*
 * Exposes the add button and the channel grid for code to use directly; nothing is bound from
 * data. The constructor maps three slots: the root by its layout tag, and the button and grid by
 * id. It stores them and marks a full rebind, which executeBindings answers only by clearing the
 * flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.material.button.MaterialButton;
import com.planet_digital.tv.R;

/**
 * Binding of fragment_internet_channels: the add button over the list of the account's internet
 * channels.
 */
public class FragmentInternetChannelsBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final MaterialButton buttonAdd;
    public final VerticalGridView channelList;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.button_add, 1);
        sViewsWithIds.put(R.id.channel_list, 2);
    }

    /**
     * The cast fails with a ClassCastException if the returned binding is of another class.
     */
    public static FragmentInternetChannelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInternetChannelsBinding) ViewDataBinding.t(inflater, R.layout.fragment_internet_channels, root, attachToRoot, null);
    }

    public FragmentInternetChannelsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentInternetChannelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.buttonAdd = (MaterialButton) bindings[1];
        this.channelList = (VerticalGridView) bindings[2];
        // All bits stay set until invalidateAll replaces them with 1.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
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
            // True only between an invalidateAll and the next executeBindings, since nothing else
            // sets a bit.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted. Every call returns false and changes nothing.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * The base is built with a count of 0 and nothing is registered, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
