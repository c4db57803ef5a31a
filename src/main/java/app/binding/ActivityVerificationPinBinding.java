package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.planet_digital.tv.R;

import base.BaseViewModel;

/**
 * Binding of activity_verification_pin: the four digit fields. The view model (variable 4) is kept;
 * no view is bound to it.
 */
public class ActivityVerificationPinBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText pin1;
    public final EditText pin2;
    public final EditText pin3;
    public final EditText pin4;
    public BaseViewModel viewModel;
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
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
