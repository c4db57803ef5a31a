/*
 * Binds the add-internet-channels layout through AddInternetChannelsBindingBase, whose constructor
 * takes the views and whose fields rootLayout, searchInput and viewModel are used here. The only
 * data binding is the search field's hint, taken from the view model's languageObservable, then
 * its Language's menu labels, then their search text. setViewModel and changes to the observed
 * language each set a dirty bit and request a rebind. executeBindings then reads and clears the
 * flags under the lock and updates the hint when any of the three low bits was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.MenuLabels;
import com.planet_digital.tv.R;

import app.main.handlers.ChannelsViewModel;
import base.BaseViewModel;

/**
 * Binds the search hint to the view model's language. Bit 1 is languageObservable, bit 2 the view
 * model and bit 4 a full rebind.
 */
public class AddInternetChannelsBinding extends AddInternetChannelsBindingBase {
    /**
     * Covers the three shadow views, the three recyclers, the three dividers and the search frame,
     * in slots 2 to 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_recycler_first_shadow, 2);
        sViewsWithIds.put(R.id.recycler_genre, 3);
        sViewsWithIds.put(R.id.view_recycler_second_shadow, 4);
        sViewsWithIds.put(R.id.recycler_second, 5);
        sViewsWithIds.put(R.id.view_recycler_third_shadow, 6);
        sViewsWithIds.put(R.id.recyclerChannels, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.divider3, 10);
        sViewsWithIds.put(R.id.layout_search, 11);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's languageObservable. Only a whole-value change, fieldId
        // 0, marks it dirty.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField viewModelLanguageObservable = (ObservableField) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is one of the bits executeBindings tests, so a language change redraws the
            // hint.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public AddInternetChannelsBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots. The root in slot 0 and the search input in slot 1 are found by tag, and the
        // rest come through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private AddInternetChannelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order. The dividers come from slots 9, 8
        // and 10, and the channels, genre and second recyclers from 7, 3 and 5.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (View) bindings[9], (View) bindings[8],
                (View) bindings[10], (EditText) bindings[1], (FrameLayout) bindings[11],
                (VerticalGridView) bindings[7], (VerticalGridView) bindings[3], (VerticalGridView) bindings[5],
                (View) bindings[2], (View) bindings[4], (View) bindings[6]);
        // Sets all bits, which invalidateAll below replaces with 4.
        this.mDirtyFlags = -1L;
        // Both tagged views have their tags cleared once mapBindings has found them.
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes the & 7 test in executeBindings, so a full invalidate redraws the
            // hint.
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
        // Only id 4 is the view model; setViewModel does the dirty marking and the notification.
        if (4 != variableId) {
            return false;
        }
        // A value that is not a ChannelsViewModel throws ClassCastException.
        setViewModel((ChannelsViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Language language;
        synchronized (this) {
            // Copying and clearing together under the lock means a change during the pass sets
            // fresh bits and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read as BaseViewModel because languageObservable is reached through that type.
        BaseViewModel currentViewModel = this.viewModel;
        // Masks bits 1, 2 and 4. For example, flags of 2 after setViewModel give 2, so the hint is
        // refreshed, while a value of 8 would give 0 and skip it.
        long dirtyFlags2 = dirtyFlags & 7;
        String search = null;
        ObservableField viewModelLanguageObservable = null;
        if (dirtyFlags2 != 0) {
            if (currentViewModel != null) {
                viewModelLanguageObservable = currentViewModel.languageObservable;
            }
            // Re-points the listener to the current view model's observable, so a new model stops
            // updates from the old one.
            updateRegistration(0, viewModelLanguageObservable);
            if (viewModelLanguageObservable != null) {
                // The field is a raw ObservableField, so a value that is not a Language throws
                // ClassCastException here.
                language = (Language) viewModelLanguageObservable.get();
            } else {
                language = null;
            }
            MenuLabels menu = null;
            if (language != null) {
                menu = language.menu;
            }
            // A null anywhere from the view model down to the menu leaves search null, and
            // setHint(null) then clears the hint.
            if (menu != null) {
                search = menu.search;
            }
        }
        if (dirtyFlags2 != 0) {
            // Writes the hint only on a pass where one of the three bits was set, so a pass with
            // none leaves the current hint alone.
            this.searchInput.setHint(search);
        }
    }

    @Override // app.binding.AddInternetChannelsBindingBase
    public void setViewModel(ChannelsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks the view model. The requestRebind below schedules the pass that reads
            // it.
            this.mDirtyFlags |= 2;
        }
        // Notifies property 4 so observers of this binding see the new model.
        notifyPropertyChanged(4);
        requestRebind();
    }
}
