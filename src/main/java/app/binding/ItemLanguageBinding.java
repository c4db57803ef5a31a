/*
 * Binds one language row: the root view is itself the text view that shows the language's name.
 * setVariable with id 2 stores the language, sets bit 1 and schedules a rebind. executeBindings
 * writes the name when bit 1 or the full-rebind bit 2 is pending.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Language;
import com.planet_digital.tv.R;

import app.text.TextBindingAdapter;

/**
 * Binding of rv_welcome_item: a language's name. Bit 1 is the language (variable 2), bit 2 a full
 * rebind.
 */
public class ItemLanguageBinding extends ViewDataBinding {
    public final TextView mboundView0;
    public Language language;
    public long mDirtyFlags;

    public ItemLanguageBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot is enough: the root is the only view, and it is found by its layout tag
        // with no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mDirtyFlags = -1L;
        // Clears the layout tag that mapBindings used, now that the view is held in mboundView0.
        this.mboundView0.setTag(null);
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
        // The variable is stored directly, with no separate setter. Any id other than 2 was
        // rejected above.
        this.language = (Language) variable;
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
            // The flags are read and cleared together under the lock, so a change made during
            // binding sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Language language = this.language;
        String languageName = null;
        // Mask 3 covers the language bit and the full-rebind bit. For example, on the first pass
        // the flags are 2 and the name is written, null if no language has been set yet.
        if ((dirtyFlags & 3L) != 0) {
            if (language != null) {
                languageName = language.name;
            }
            TextBindingAdapter.setText(this.mboundView0, languageName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
