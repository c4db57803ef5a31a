/*
 * Binds the radio screen. Views without expressions are found by id, while the root, logo and name
 * (slots 0 to 2) are located by their layout tags. setRadio and setViewModel store their value,
 * set their dirty bit, notify the property and request a rebind. executeBindings then loads the
 * radio's stream_icon into the logo and writes its name into the text, but only when the radio bit
 * or the full-rebind bit is pending. The view model is stored and flagged, but nothing here reads
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.obrizo.tv.models.model.Radio;
import com.planet_digital.tv.R;

import app.adapters.BindingAdapters;
import app.text.TextBindingAdapter;
import base.BaseViewModel;

/**
 * Radio screen (fragment_radio_new): the list, the playing radio's logo and name, the stream title,
 * the equalizer and the buttons. Dirty bits are 0x1 radio, 0x2 view model and 0x4 full rebind;
 * only the radio is bound to views.
 */
public class FragmentRadioNewBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageButton actionButton;
    public final LinearLayout equalizerContainer;
    public final ImageButton playButton;
    public final VerticalGridView radioList;
    public final TextView titleText;
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public Radio radio;
    public BaseViewModel viewModel;
    public long mDirtyFlags;

    static {
        // Slots start at 3 because slots 0 to 2 are the tagged, bound views; this gives 8 slots in
        // all.
        sViewsWithIds.put(R.id.radio_list, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.equalizer_container, 5);
        sViewsWithIds.put(R.id.play_button, 6);
        sViewsWithIds.put(R.id.action_button, 7);
    }

    public FragmentRadioNewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentRadioNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.radioList = (VerticalGridView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.equalizerContainer = (LinearLayout) bindings[5];
        this.playButton = (ImageButton) bindings[6];
        this.actionButton = (ImageButton) bindings[7];
        // All bits are set only until invalidateAll below replaces the value with the full-rebind
        // bit 4.
        this.mDirtyFlags = -1L;
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Variable id 2 goes to setRadio and id 4 goes to setViewModel. Any other id returns false
        // so the caller knows it is not handled.
        if (2 == variableId) {
            setRadio((Radio) variable);
        } else if (4 == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setRadio(Radio radio) {
        this.radio = radio;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property 2, the radio's variable id, for listeners on this binding.
        notifyPropertyChanged(2);
        requestRebind();
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setter that runs during binding sets a
            // fresh bit for the next pass instead of having it lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The field is read once, so the icon and the name come from the same radio even if
        // setRadio runs meanwhile.
        Radio radio = this.radio;
        String icon = null;
        String name = null;
        // Mask 5 is 0x1 (radio) plus 0x4 (full rebind), so a view-model change alone (0x2) binds
        // nothing. For example, after construction the flags are 4, 4 & 5 = 4, and both views are
        // set, with null values if no radio has been given yet.
        if ((dirtyFlags & 5) != 0) {
            if (radio != null) {
                icon = radio.stream_icon;
                name = radio.name;
            }
            // A null radio still reaches both adapters, with null for the icon and the name,
            // rather than leaving the old values in place.
            BindingAdapters.loadImage(this.mboundView1, icon);
            TextBindingAdapter.setText(this.mboundView2, name);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
