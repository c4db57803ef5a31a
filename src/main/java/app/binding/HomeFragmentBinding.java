/*
 * Holds the home screen's two spinners, channel grid and empty label, found by id, and binds the
 * label's text to the view model. setViewModel stores the model and schedules a rebind.
 * executeBindings registers the model's emptyLabel field as local field 0, but only for a
 * ChannelsViewModel, and copies its value into the label. A later change to that field reaches
 * onFieldChange, which sets a dirty bit so that the label is rewritten on the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.planet_digital.tv.R;

import app.main.handlers.ChannelsViewModel;
import base.BaseViewModel;

/**
 * Binding of home_fragment: the two spinners over the channel grid, and the view model's empty label
 * under the grid.
 */
public class HomeFragmentBinding extends ViewDataBinding {
    /**
     * Ids take slots 1 to 4, with the root LinearLayout at slot 0, which gives 5 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Spinner categorySpinner;
    public final TextView emptyLabel;
    public final HorizontalGridView gridView;
    public final Spinner sortSpinner;
    public BaseViewModel mViewModel;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.category_spinner, 1);
        sViewsWithIds.put(R.id.sort_spinner, 2);
        sViewsWithIds.put(R.id.grid_view, 3);
        sViewsWithIds.put(R.id.empty_label, 4);
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The given component is passed on as the binding component. The method returns whatever
        // binding is built for home_fragment, cast to this type.
        return (HomeFragmentBinding) ViewDataBinding.t(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable field, the emptyLabel registered at index 0.
        super(bindingComponent, root, 1);
        this.categorySpinner = (Spinner) bindings[1];
        this.sortSpinner = (Spinner) bindings[2];
        this.gridView = (HorizontalGridView) bindings[3];
        this.emptyLabel = (TextView) bindings[4];
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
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
        if (4 != variableId) {
            return false;
        }
        setViewModel((BaseViewModel) variable);
        return true;
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks a view-model change. Every pass reads the label again, whichever bits
            // are set.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // A null view model or any other BaseViewModel subtype gives no field, so the registration
        // is dropped and the label text is set to null.
        ObservableField<String> emptyLabel = mViewModel instanceof ChannelsViewModel ? ((ChannelsViewModel) mViewModel).emptyLabel : null;
        updateRegistration(0, emptyLabel);
        // Sets the text directly rather than through the text adapter. TextView shows null as
        // empty text.
        this.emptyLabel.setText(emptyLabel != null ? emptyLabel.get() : null);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model's emptyLabel.
        synchronized (this) {
            // Bit 4 is set whatever localFieldId is, because only field 0 is ever registered.
            // Returning true lets the base class schedule the rebind.
            this.mDirtyFlags |= 4L;
        }
        return true;
    }
}
