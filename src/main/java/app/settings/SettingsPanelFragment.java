/*
 * Builds the settings panel from the activity-scoped ChannelsViewModel. onViewCreated fills the
 * account texts and button labels once, wires the buttons, puts the weather and parental category
 * fragments into their containers, and then shows only the part that matches selectedTab. A
 * property callback on selectedTab keeps that visibility current until onDestroyView removes it,
 * so the callback never outlives the view it captures.
 */
package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obrizo.tv.screens.weather.WeatherFragment;
import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.planet_digital.tv.R;

import app.home.FocusListener;
import app.main.handlers.ChannelsViewModel;
import app.main.handlers.MainClickHandler;
import parental.ParentalCategoryFragment;

/**
 * The settings section's panel: the account's details, the buttons that open the language choice, the
 * parental categories and the speed test, and the weather. The selected settings entry (the view
 * model's selectedTab) shows its own part.
 */
public class SettingsPanelFragment extends Fragment {
    /** The part of each entry: 0 the account, 1 the language, 3 parental control, 4 the speed test, 5 the weather. */
    public static final int[] PARTS = {R.id.layout_account, R.id.button_language, 0, R.id.layout_parental,
            R.id.button_speed_test, R.id.fragment_weather};
    /**
     * Taken from the activity's ViewModelProvider, so it is the instance scoped to the activity,
     * not to this fragment; it is set in onViewCreated.
     */
    public ChannelsViewModel viewModel;
    /**
     * Kept so that onDestroyView can remove the same callback it added.
     */
    public Observable.OnPropertyChangedCallback tabCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_panel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        ((TextView) view.findViewById(R.id.account_user_name)).setText(viewModel.userName.get());
        ((TextView) view.findViewById(R.id.account_email)).setText(viewModel.userEmail.get());
        ((TextView) view.findViewById(R.id.account_expire_date)).setText(viewModel.expireDate.get());
        ((TextView) view.findViewById(R.id.account_package)).setText(viewModel.packageName.get());
        ((TextView) view.findViewById(R.id.account_connections)).setText(viewModel.maxConnections.get());
        ((TextView) view.findViewById(R.id.account_device)).setText(viewModel.deviceName.get());
        ((TextView) view.findViewById(R.id.account_version)).setText(viewModel.appVersion.get());
        TextView parentalButton = view.findViewById(R.id.button_parental);
        // Labels come from the current language object's settings.submenu strings and are read
        // once; a later language change does not relabel these buttons here.
        parentalButton.setText(viewModel.languageObservable.get().settings.submenu.parental);
        // The parental button's click goes to MainClickHandler kind 4 and its focus to
        // FocusListener kind 6, both bound to this fragment.
        parentalButton.setOnClickListener(new MainClickHandler(this, 4));
        parentalButton.setOnFocusChangeListener(new FocusListener(this, 6));
        TextView languageButton = view.findViewById(R.id.button_language);
        languageButton.setText(viewModel.languageObservable.get().settings.submenu.language);
        // The language button opens nothing itself: it posts a null value on internetChannelClick,
        // and whatever observes that event reacts.
        languageButton.setOnClickListener(v -> viewModel.internetChannelClick.setValue(null));
        TextView speedTestButton = view.findViewById(R.id.button_speed_test);
        speedTestButton.setText(viewModel.languageObservable.get().settings.submenu.speed_test);
        // The speed test runs as its own activity, started from this fragment's host activity.
        speedTestButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), SpeedtestActivity.class)));
        // Both child fragments go in through one transaction, and replace swaps out any fragment
        // already in those containers when the view is created again.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_weather, new WeatherFragment())
                .replace(R.id.fragment_parental, new ParentalCategoryFragment()).commit();
        tabCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each entry that has a part is VISIBLE only when selectedTab equals its index and
                // GONE otherwise; entry 2 has no part and is skipped, since 0 is not a view id.
                // Example: selectedTab 4 shows the speed test button and hides the account,
                // language, parental and weather parts, while a value outside 0 to 5 hides them
                // all.
                for (int i = 0; i < PARTS.length; i++) {
                    if (PARTS[i] != 0) {
                        view.findViewById(PARTS[i]).setVisibility(viewModel.selectedTab.get() == i ? View.VISIBLE : View.GONE);
                    }
                }
            }
        };
        // Called by hand once before registering, so the initial tab is applied without waiting
        // for a change; the sender and id passed here are not read.
        tabCallback.onPropertyChanged(viewModel.selectedTab, 0);
        // The callback captures view, so it has to be removed once the view goes.
        viewModel.selectedTab.addOnPropertyChangedCallback(tabCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal, selectedTab, which lives as long as the view model, would keep
        // holding and updating a destroyed view.
        viewModel.selectedTab.removeOnPropertyChangedCallback(tabCallback);
    }
}
