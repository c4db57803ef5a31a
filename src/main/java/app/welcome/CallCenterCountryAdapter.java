/*
 * Lists call-centre countries through BaseDataAdapter. onItemClick posts the clicked country to
 * the welcome view model's callCenterCountry and leaves the reaction to its observers; the
 * position is not read.
 */
package app.welcome;

import adapters.BaseDataAdapter;
import app.binding.ItemCallCenterBinding;

import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import java.util.List;

/**
 * The call-centre countries with their phones; a click picks the country.
 */
public class CallCenterCountryAdapter extends BaseDataAdapter<CallCenterCountry, ItemCallCenterBinding> {
    public final WelcomeActivity activity;

    public CallCenterCountryAdapter(WelcomeActivity activity, List<CallCenterCountry> items, int layoutId) {
        super(items, layoutId);
        this.activity = activity;
    }

    @Override
    public void onItemClick(CallCenterCountry item, int position) {
        // setValue has to run on the main thread, where click callbacks run.
        activity.viewModel.callCenterCountry.setValue(item);
    }
}
