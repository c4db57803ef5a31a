package app.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obrizo.tv.screens.weather.WeatherFragment;
import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.planet_digital.tv.R;

import app.home.FocusListener;
import app.main.handlers.ChannelsViewModel;
import app.main.handlers.MainClickHandler;

/**
 * The settings section's panel: the account's details, the buttons that open the language choice, the
 * parental categories and the speed test, and the weather.
 */
public class FavoritesFragment extends Fragment {
    public static final int INITIAL_INDEX = 0;
    public ChannelsViewModel viewModel;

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
        parentalButton.setText(viewModel.languageObservable.get().settings.submenu.parental);
        parentalButton.setOnClickListener(new MainClickHandler(this, 4));
        parentalButton.setOnFocusChangeListener(new FocusListener(this, 6));
        TextView languageButton = view.findViewById(R.id.button_language);
        languageButton.setText(viewModel.languageObservable.get().settings.submenu.language);
        languageButton.setOnClickListener(v -> viewModel.internetChannelClick.setValue(null));
        TextView speedTestButton = view.findViewById(R.id.button_speed_test);
        speedTestButton.setText(viewModel.languageObservable.get().settings.submenu.speed_test);
        speedTestButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), SpeedtestActivity.class)));
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_weather, new WeatherFragment()).commit();
    }
}
