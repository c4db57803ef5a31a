package app.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.planet_digital.tv.R;

import app.home.FocusListener;
import app.main.handlers.ChannelsViewModel;
import app.main.handlers.MainClickHandler;

/**
 * The settings section's panel: the account's details and the button that opens the parental
 * categories.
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
    }
}
