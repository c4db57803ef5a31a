/*
 * Keeps a category list row's icon and name in step with a bound TvChannelCategory and its
 * observable checkBoxChecked flag. setVariable and onFieldChange set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes those bits under the lock and refreshes only the views
 * whose bits are set. Bit 1 marks the observed checked flag, bit 2 the category, and bit 4 a full
 * invalidation.
 */
package app.binding;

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

public class CategoryItemBinding extends ChannelsBinding {
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is watched, which is the checked flag registered by updateRegistration in
        // executeBindings; any other slot is ignored and causes no rebind.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean checkBoxChecked = (ObservableBoolean) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls inside the icon's mask 7 but outside the name's mask 6, so a
            // checked-flag change redraws only the icon.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers three views from the layout into the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot to track, matching the single
        // updateRegistration slot used below.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // -1 sets every bit, so all bindings count as pending until the first executeBindings.
        this.mDirtyFlags = -1L;
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies outside the category and flag bits but inside both masks 7 and 6, so a
            // full invalidation redraws both the icon and the name.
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
        if (2 != variableId) {
            return false;
        }
        // Any id other than 2 has already returned false, telling the caller this binding does not
        // own that variable.
        this.tvChannelCategory = (TvChannelCategory) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String categoryName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the flags under the lock means a change that arrives while
            // views update sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        TvChannelCategory category = this.tvChannelCategory;
        long dirtyFlags2 = dirtyFlags & 7;
        String tvChannelCategoryCategoryName = null;
        if (dirtyFlags2 != 0) {
            ObservableBoolean checkBoxChecked = null;
            if (category != null) {
                checkBoxChecked = category.checkBoxChecked;
            }
            // Re-points slot 0 at the current category's flag, or clears it when the category or
            // flag is null, so onFieldChange follows whichever category is bound now.
            updateRegistration(0, checkBoxChecked);
            boolean checked = false;
            if (checkBoxChecked != null) {
                checked = checkBoxChecked.get();
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= checked ? 16 : 8;
            }
            // The name is reread only for bits 2 or 4; for example flags 1 (checked flag only)
            // gives 1 & 6 = 0, so the text view is left untouched below.
            if ((dirtyFlags & 6) != 0) {
                if (category != null) {
                    tvChannelCategoryCategoryName = category.category_name;
                }
                categoryName = tvChannelCategoryCategoryName;
            } else {
                categoryName = null;
            }
        } else {
            categoryName = null;
        }
        if ((dirtyFlags & 7) != 0) {
            // The category itself is passed and may be null when no category is bound yet.
            BindingAdapters.bindCategoryIcon(this.mboundView1, category);
        }
        if ((dirtyFlags & 6) != 0) {
            TextBindingAdapter.setText(this.mboundView3, categoryName);
        }
    }
}
