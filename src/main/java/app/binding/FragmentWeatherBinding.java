/*
 * Binds the weather screen to a WeatherViewModel passed as variable 4. executeBindings reads the
 * model's observable weather field and registers it as local field 0, so later changes come back
 * through onFieldChange. It then writes the date, temperature and description into three text
 * views. setViewModel and onFieldChange each set a dirty bit and lead to a rebind. Every pass
 * rewrites all three texts, whichever bits were set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Weather;
import com.obrizo.tv.screens.weather.WeatherViewModel;
import com.planet_digital.tv.R;

import app.text.TextBindingAdapter;

/**
 * Binding of fragment_weather: the day text, and the date, temperature and description of the view
 * model's (variable 4) weather.
 */
public class FragmentWeatherBinding extends ViewDataBinding {
    /**
     * The two ids take slots 1 and 2. Slot 0 is the root and slots 3 and 4 are tagged bound text
     * views, which gives 5 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView currentDay;
    public final TextView dateText;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public WeatherViewModel viewModel;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.current_day, 1);
        sViewsWithIds.put(R.id.date_text, 2);
    }

    public FragmentWeatherBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentWeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may register, matching the single
        // index 0 used in updateRegistration.
        super(bindingComponent, root, 1);
        this.currentDay = (TextView) bindings[1];
        this.dateText = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        // All bits are set only until invalidateAll below replaces the value with 2.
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
        setViewModel((WeatherViewModel) variable);
        return true;
    }

    public void setViewModel(WeatherViewModel viewModel) {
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
        // Local field 0 is the view model's weather.
        ObservableField<Weather> weatherField = viewModel != null ? viewModel.weather : null;
        // Registering index 0 moves the listener to the current field and drops the one on any
        // earlier model's field. A null field only unregisters.
        updateRegistration(0, weatherField);
        // A null view model, a null field or an empty field all give null, so all three texts are
        // then set to null.
        Weather weather = weatherField != null ? weatherField.get() : null;
        TextBindingAdapter.setText(dateText, weather != null ? weather.date : null);
        TextBindingAdapter.setText(mboundView3, weather != null ? weather.temperature : null);
        TextBindingAdapter.setText(mboundView4, weather != null ? weather.description : null);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 marks a change of the weather value. Returning true makes the base class
            // schedule a rebind.
            this.mDirtyFlags |= 4L;
        }
        return true;
    }
}
