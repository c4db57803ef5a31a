/*
 * Binds the verification PIN screen's four EditText fields, in slots 1 to 4, each with a
 * DigitWatcher that copies its text into digit1 to digit4 of the VerificationPinViewModel. In the
 * code shown, text moves from view to model only through those watchers, and executeBindings
 * writes nothing to the views and only clears the dirty flags. Input typed before a view model is
 * set is dropped, since each watcher returns early while viewModel is null.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.planet_digital.tv.R;

import app.verification.VerificationPinViewModel;

/**
 * Binding of activity_verification_pin: the four digit fields, each bound both ways to its digit of
 * the view model (variable 4).
 */
public class ActivityVerificationPinBinding extends ViewDataBinding {
    /**
     * Gives pin1 to pin4 slots 1 to 4, so slot 0 is left for the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText pin1;
    public final EditText pin2;
    public final EditText pin3;
    public final EditText pin4;
    /**
     * Shared by all four watchers, which read it at each text change.
     */
    public VerificationPinViewModel viewModel;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.pin1, 1);
        sViewsWithIds.put(R.id.pin2, 2);
        sViewsWithIds.put(R.id.pin3, 3);
        sViewsWithIds.put(R.id.pin4, 4);
    }

    public ActivityVerificationPinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityVerificationPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pin1 = (EditText) bindings[1];
        this.pin2 = (EditText) bindings[2];
        this.pin3 = (EditText) bindings[3];
        this.pin4 = (EditText) bindings[4];
        // Sets all bits, which invalidateAll below replaces with 2.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // The position handed to each watcher selects its digit. For example, pin2 with position 2
        // writes digit2.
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
            // Bit 2 marks a full rebind, and bit 1 is kept for setViewModel.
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
        // Any id but 4 is rejected with false. A non-VerificationPinViewModel value for id 4
        // throws ClassCastException in the cast.
        if (4 != variableId) {
            return false;
        }
        setViewModel((VerificationPinViewModel) variable);
        return true;
    }

    public void setViewModel(VerificationPinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies property 4, then schedules executeBindings, which only clears the flags.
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
        public final ActivityVerificationPinBinding binding;
        public final int position;

        public DigitWatcher(ActivityVerificationPinBinding binding, int position) {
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
            // Taken fresh on every change, so a model set later is used from then on.
            VerificationPinViewModel viewModel = binding.viewModel;
            if (viewModel == null) {
                return;
            }
            // Positions other than 1, 2 and 3 all go to digit4.
            ObservableField<String> digit = position == 1 ? viewModel.digit1
                    : position == 2 ? viewModel.digit2
                    : position == 3 ? viewModel.digit3 : viewModel.digit4;
            // Hands the complete field text to the digit's f, so deleting the character gives an
            // empty string.
            digit.f(s.toString());
        }
    }
}
