/*
 * Binds the welcome screen: the title, language list, log-in and registration inputs, and an
 * included info box with its own InfoBoxBinding. executeBindings reads two observables from the
 * view model: infoBoxMessage for the info box text, and, for a WelcomeViewModel only, screen,
 * which chooses the visible groups. It registers on both, so a change to either reaches
 * onFieldChange. The nested infoBox is invalidated, checked for pending work and executed together
 * with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.material.button.MaterialButton;
import com.planet_digital.tv.R;

import app.text.TextBindingAdapter;
import app.welcome.WelcomeViewModel;

import base.BaseViewModel;

/**
 * Binding of activity_welcome: the language list, the log-in and call-centre inputs and the
 * included info box, whose message is the view model's (variable 4) infoBoxMessage. Each step of
 * the view model's screen shows its own group: 0 the languages, 2 the log-in beside the
 * registration information, 3 the registration information.
 */
public class ActivityWelcomeBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MaterialButton callButton;
    public final VerticalGridView callCenterList;
    public final LinearLayout container;
    public final InfoBoxBinding infoBox;
    public final VerticalGridView languageList;
    public final LinearLayout layoutLogin;
    public final LinearLayout layoutRegister;
    public final MaterialButton loginButton;
    public final EditText loginInput;
    public final EditText passwordInput;
    public final EditText phoneInput;
    public final EditText registerInput;
    public final TextView title;
    public BaseViewModel viewModel;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.language_list, 2);
        sViewsWithIds.put(R.id.login_input, 3);
        sViewsWithIds.put(R.id.password_input, 4);
        sViewsWithIds.put(R.id.login_button, 5);
        sViewsWithIds.put(R.id.call_center_list, 6);
        sViewsWithIds.put(R.id.register_input, 7);
        sViewsWithIds.put(R.id.phone_input, 8);
        sViewsWithIds.put(R.id.call_button, 9);
        sViewsWithIds.put(R.id.info_box, 10);
        sViewsWithIds.put(R.id.layout_login, 11);
        sViewsWithIds.put(R.id.layout_register, 12);
    }

    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, that updateRegistration uses
        // below.
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) bindings[0];
        this.title = (TextView) bindings[1];
        this.languageList = (VerticalGridView) bindings[2];
        this.loginInput = (EditText) bindings[3];
        this.passwordInput = (EditText) bindings[4];
        this.loginButton = (MaterialButton) bindings[5];
        this.callCenterList = (VerticalGridView) bindings[6];
        this.registerInput = (EditText) bindings[7];
        this.phoneInput = (EditText) bindings[8];
        this.callButton = (MaterialButton) bindings[9];
        // The included layout keeps its own binding.
        this.infoBox = new InfoBoxBinding(bindingComponent, (View) bindings[10]);
        this.layoutLogin = (LinearLayout) bindings[11];
        this.layoutRegister = (LinearLayout) bindings[12];
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The included binding is invalidated too, so its views refresh in the same pass.
        infoBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the info box counts as pending here even when this binding's own flags
        // are clear.
        return infoBox.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) {
            return false;
        }
        // A value that is not a BaseViewModel throws ClassCastException.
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
        // Local field 0 is the view model's infoBoxMessage.
        ObservableField<String> infoBoxMessage = viewModel != null ? viewModel.infoBoxMessage : null;
        // Registering null drops the earlier listener, so a replaced or cleared view model no
        // longer reaches onFieldChange.
        updateRegistration(0, infoBoxMessage);
        // With no view model or no observable, the message is set to null.
        TextBindingAdapter.setText(infoBox.message, infoBoxMessage != null ? infoBoxMessage.get() : null);
        // Local field 1 is the welcome view model's screen.
        ObservableInt screen = viewModel instanceof WelcomeViewModel ? ((WelcomeViewModel) viewModel).screen : null;
        // A plain BaseViewModel has no screen, so this registers null and no screen changes are
        // observed.
        updateRegistration(1, screen);
        // With no WelcomeViewModel the step is 0, so the language list shows and both log-in
        // groups are hidden.
        int step = screen != null ? screen.get() : 0;
        languageList.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        // Step 2 shows the log-in and registration groups together, and step 3 shows only
        // registration. Step 1, or any value besides 0, 2 and 3, hides all three groups.
        layoutLogin.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        layoutRegister.setVisibility(step == 2 || step == 3 ? View.VISIBLE : View.GONE);
        // Runs the info box's own bindings right after its message was set, so both refresh in one
        // pass.
        infoBox.executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 and 1 are handled. A change on either sets bit 4 and returns true,
        // so a rebind follows.
        if (localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }
}
