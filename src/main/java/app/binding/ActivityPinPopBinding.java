/*
 * Binds the PIN pop-up: a title and four EditText fields, each wired to a DigitWatcher that copies
 * its text into the matching digit field of the PinViewModel. Data flows only from view to model
 * here, since executeBindings writes nothing to the views and only clears the dirty flags. A
 * watcher does nothing until setViewModel or setVariable with id 4 has set viewModel, so text
 * typed before then is not passed on.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.dispatch.PinViewModel;

import com.planet_digital.tv.R;

/**
 * Binding of activity_pin_pop: the title and the four digit fields. Each field writes its text back
 * to its digit of the view model (variable 4).
 */
public class ActivityPinPopBinding extends ViewDataBinding {
    /**
     * Gives the title slot 1 and pin1 to pin4 slots 2 to 5. Slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView title;
    public final EditText pin1;
    public final EditText pin2;
    public final EditText pin3;
    public final EditText pin4;
    /**
     * Read by every DigitWatcher on each text change, so replacing it sends later input to the new
     * model.
     */
    public PinViewModel viewModel;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.pin1, 2);
        sViewsWithIds.put(R.id.pin2, 3);
        sViewsWithIds.put(R.id.pin3, 4);
        sViewsWithIds.put(R.id.pin4, 5);
    }

    public ActivityPinPopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPinPopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.pin1 = (EditText) bindings[2];
        this.pin2 = (EditText) bindings[3];
        this.pin3 = (EditText) bindings[4];
        this.pin4 = (EditText) bindings[5];
        // Sets all bits, which invalidateAll below then replaces with 2.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Each watcher carries its field's position, 1 to 4, which picks the digit it writes. For
        // example, pin3 writes thirdDigit.
        pin1.addTextChangedListener(new DigitWatcher(this, 1));
        pin2.addTextChangedListener(new DigitWatcher(this, 2));
        pin3.addTextChangedListener(new DigitWatcher(this, 3));
        pin4.addTextChangedListener(new DigitWatcher(this, 4));
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full rebind, apart from bit 1, which setViewModel sets.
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
        // Any other id is refused with false. A value of the wrong type for id 4 fails the cast
        // with ClassCastException.
        if (4 != variableId) {
            return false;
        }
        setViewModel((PinViewModel) variable);
        return true;
    }

    public void setViewModel(PinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells listeners of this binding that property 4 changed, then schedules executeBindings.
        notifyPropertyChanged(4);
        requestRebind();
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

    /**
     * The inverse binding of one field: its text goes to the view model's digit of that position.
     */
    public static final class DigitWatcher implements TextWatcher {
        public final ActivityPinPopBinding binding;
        public final int position;

        public DigitWatcher(ActivityPinPopBinding binding, int position) {
            this.binding = binding;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The model is read on each change, not kept by the watcher, so it follows
            // setViewModel.
            PinViewModel viewModel = binding.viewModel;
            if (viewModel == null) {
                return;
            }
            // Any position other than 1, 2 or 3 falls through to fourthDigit.
            ObservableField<String> digit = position == 1 ? viewModel.firstDigit
                    : position == 2 ? viewModel.secondDigit
                    : position == 3 ? viewModel.thirdDigit : viewModel.fourthDigit;
            // Passes the field's whole current text to the chosen digit's f, not just the change.
            digit.f(s.toString());
        }
    }
}
