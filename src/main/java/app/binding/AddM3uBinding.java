/*
 * Connects the add M3U form to a view model in both directions. The constructor maps the tagged
 * views, attaches one InputWatcher per input and requests a first bind. setViewModel, also reached
 * through setVariable with id 4, stores the model, marks it dirty and asks for a rebind.
 * executeBindings then registers the model's two observable fields as local fields 0 and 1 and
 * pushes their strings into the inputs. onFieldChange turns later changes of those fields into
 * another rebind.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.planet_digital.tv.R;

import app.main.handlers.ChannelsViewModel;
import app.text.TextBindingAdapter;
import base.BaseViewModel;

/**
 * Binding of fragment_add_m3u: title, close button, URL and name inputs and the save button. The
 * inputs show the view model's (variable 4) urlInput and nameInput, and write their text back to them.
 */
public class AddM3uBinding extends ViewDataBinding {
    /**
     * Maps layout ids to slots 1 to 5 of the array mapBindings returns; slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView titleLabel;
    public final ImageButton closeButton;
    public final EditText urlInput;
    public final EditText nameInput;
    public final MaterialButton saveButton;
    public BaseViewModel viewModel;
    /**
     * Bit 1 is a new view model, 2 a full rebind and 4 a change on an observed field;
     * executeBindings clears them all and rebinds everything whichever is set.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title_label, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.url_input, 3);
        sViewsWithIds.put(R.id.name_input, 4);
        sViewsWithIds.put(R.id.save_button, 5);
    }

    public static AddM3uBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_m3u, root, attachToRoot, null);
    }

    public AddM3uBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AddM3uBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables are tracked, the model's urlInput and nameInput.
        super(bindingComponent, root, 2);
        this.titleLabel = (TextView) bindings[1];
        this.closeButton = (ImageButton) bindings[2];
        this.urlInput = (EditText) bindings[3];
        this.nameInput = (EditText) bindings[4];
        this.saveButton = (MaterialButton) bindings[5];
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // true routes this input's text to urlInput, false routes the other input's text to
        // nameInput.
        urlInput.addTextChangedListener(new InputWatcher(this, true));
        nameInput.addTextChangedListener(new InputWatcher(this, false));
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so it replaces any pending bits.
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
        // Any other id returns false and leaves the current model in place.
        if (4 != variableId) {
            return false;
        }
        // A value that is not a BaseViewModel throws ClassCastException here.
        setViewModel((BaseViewModel) variable);
        return true;
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the fields are read, so a change during this pass marks another pass.
            this.mDirtyFlags = 0L;
        }
        // Local fields 0 and 1 are the view model's urlInput and nameInput.
        ObservableField<String> url = viewModel instanceof ChannelsViewModel ? ((ChannelsViewModel) viewModel).urlInput : null;
        ObservableField<String> name = viewModel instanceof ChannelsViewModel ? ((ChannelsViewModel) viewModel).nameInput : null;
        // Passing null or a different field drops the listener on the old one, so a replaced model
        // stops triggering rebinds.
        updateRegistration(0, url);
        updateRegistration(1, name);
        // With a null model, or one that is not a ChannelsViewModel, both are null and the inputs
        // keep their current text.
        if (url != null) {
            TextBindingAdapter.setText(urlInput, url.get());
            TextBindingAdapter.setText(nameInput, name.get());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change on either field, whatever localFieldId, sets bit 4 and returns true so a
            // rebind is scheduled.
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /** The inverse binding of an input: its text goes to the view model's urlInput or nameInput. */
    public static final class InputWatcher implements TextWatcher {
        public final AddM3uBinding binding;
        public final boolean url;

        public InputWatcher(AddM3uBinding binding, boolean url) {
            this.binding = binding;
            this.url = url;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text typed while the model is null or of another type is not stored anywhere.
            if (binding.viewModel instanceof ChannelsViewModel) {
                ChannelsViewModel viewModel = (ChannelsViewModel) binding.viewModel;
                (url ? viewModel.urlInput : viewModel.nameInput).set(s.toString());
            }
        }
    }
}
