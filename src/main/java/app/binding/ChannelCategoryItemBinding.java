/*
 * Binds one channel category row. setVariable with id 2 stores the category and requests a rebind.
 * executeBindings then re-registers the category's checkBoxChecked observable in local slot 0 and
 * rebinds the icon from the whole category. Only when the category changed or a full rebind is
 * pending does it also write the name and remove label. A later toggle of checkBoxChecked reaches
 * onFieldChange, which marks bit 0x1 so the next pass refreshes just the icon.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.planet_digital.tv.R;

import app.adapters.BindingAdapters;
import app.text.TextBindingAdapter;

/**
 * dirtyFlags bits are 0x1 check state, 0x2 category and 0x4 full rebind. 0x8 and 0x10 only record
 * the branch taken within executeBindings.
 */
public class ChannelCategoryItemBinding extends ChannelCategoryItemBindingBase  {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * Starts at -1 so everything is dirty; the constructor's invalidateAll then narrows it to 0x4.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_INDEXES.put(R.id.favorite_container, 4);
        VIEW_INDEXES.put(R.id.remove_internet_channel, 5);
        VIEW_INDEXES.put(R.id.remove_img, 6);
    }

    public ChannelCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 3 are tagged views, and 4 to 6 come from VIEW_INDEXES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_INDEXES));
    }

    private ChannelCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable is tracked, the category's check state, in slot 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (LinearLayout) bindings[4],
                (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[6],
                (LinearLayout) bindings[5]);
        // Clears the binding tags mapBindings used to find these views.
        this.containerView.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.removeLabelView.setTag(null);
        // Stores this binding on the root so DataBindingUtil can look it up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: any pending bits give way to a full rebind, which covers them.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered; a change from any other slot is ignored and returns
                // false.
                return updateLiveDataCheckBoxChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean updateLiveDataCheckBoxChecked(ObservableBoolean livedata, int fieldId) {
        // ObservableBoolean.set notifies with fieldId 0, so a toggle marks 0x1 and returns true to
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false. A null category binds empty
        // texts and passes null to the icon adapter.
        if (2 == variableId) {
            this.category = (TvChannelCategory) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock before reading, so a change arriving mid-pass marks the next
            // pass.
            this.dirtyFlags = 0;
        }
        TvChannelCategory category = this.category;
        ObservableBoolean checkBoxChecked = null;
        java.lang.String removeLabel = null;
        java.lang.String categoryName = null;
        boolean checked = false;

        // For example, a toggle alone leaves dirtyFlags at 0x1: this block runs, but the text
        // branch inside it and the text writes at the end are skipped, and only the icon is
        // redrawn.
        if ((dirtyFlags & 0x7L) != 0) {


            // Texts are read only when the category changed or on a full rebind, not on
            // check-state toggles.
            if ((dirtyFlags & 0x6L) != 0) {

                    // The remove label needs a Context, which is taken from the root view.
                    if (category != null) {
                        // read category.getRemoveLabel(context)
                        removeLabel = category.getRemoveLabel(getRoot().getContext());
                        // read category.category_name
                        categoryName = category.category_name;
                    }
            }
            // Read whenever anything is dirty, so a toggle picks up the current value even though
            // the texts are skipped.
            if (category != null) {
                // read category.checkBoxChecked
                checkBoxChecked = category.checkBoxChecked;
            }
            // Re-registered on every pass, so a newly set category's check state is observed and
            // the old one is dropped.
            updateRegistration(0, checkBoxChecked);


            if (checkBoxChecked != null) {
                // read category.checkBoxChecked.get()
                checked = checkBoxChecked.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // When nothing in 0x7 is set no binding below runs, so dropping the local reference
        // changes nothing visible.
        if ((dirtyFlags & 0x7L) == 0) {
                category = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Rebound on every check-state change as well, since bindCategoryIcon receives the
            // whole category rather than the boolean.
            BindingAdapters.bindCategoryIcon(iconView, category);
        }
        // After setVariable (0x2) or invalidateAll (0x4) both texts are written; a null category
        // writes null to both.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(nameView, categoryName);
            TextBindingAdapter.setText(this.removeLabelView, removeLabel);
        }
    }

}
