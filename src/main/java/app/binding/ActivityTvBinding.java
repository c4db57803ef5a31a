/*
 * Holds the views of the TV screen: the TvView that shows an input, the channel info box with its
 * name text and the no-input notice. Nothing is bound from data. Callers set these views directly,
 * and executeBindings only clears the dirty flag, so hasPendingBindings is false after the first
 * pass.
 */
package app.binding;

import android.media.tv.TvView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.planet_digital.tv.R;

/**
 * Binding of activity_tv: the input's view, the channel info box and the no-input notice. No
 * variables.
 */
public class ActivityTvBinding extends ViewDataBinding {
    /**
     * Slots 1 to 4 hold the TvView, the info box, the channel name and the notice, while slot 0 is
     * the FrameLayout root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout channelInfo;
    public final TextView channelName;
    public final TextView noInputView;
    public final TvView tvView;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_view, 1);
        sViewsWithIds.put(R.id.channel_info, 2);
        sViewsWithIds.put(R.id.channel_name, 3);
        sViewsWithIds.put(R.id.no_input_view, 4);
    }

    public ActivityTvBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityTvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each slot is cast to the type its view has in the layout. A mismatch throws
        // ClassCastException while the binding is built.
        this.tvView = (TvView) bindings[1];
        this.channelInfo = (LinearLayout) bindings[2];
        this.channelName = (TextView) bindings[3];
        this.noInputView = (TextView) bindings[4];
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value makes hasPendingBindings true until the next executeBindings.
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
        // Accepts any id and value without storing them, as there is no field to keep them in.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
