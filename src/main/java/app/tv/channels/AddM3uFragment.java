/*
 * Prepares the form for adding an M3U list by name and URL. Once the activity exists, it takes the
 * activity-scoped ChannelsViewModel, resets both inputs, fills hints and button texts from the
 * current language strings, and wires click and focus listeners to the save and close buttons and
 * both inputs. onCreateView must have inflated binding before onActivityCreated runs.
 */
package app.tv.channels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.AddM3uBinding;
import buttons.ButtonClickListener;
import app.click.ViewClickListener;
import app.main.handlers.ChannelsViewModel;
import app.home.FocusListener;

public class AddM3uFragment extends Fragment {
    public ChannelsViewModel viewModel;
    public AddM3uBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no activity, no view model is fetched and no listener is attached.
        if (getActivity() == null) {
            return;
        }
        viewModel =
                new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        binding.setViewModel(viewModel);
        // Both inputs are reset on each creation, so text typed earlier does not survive a return
        // to this screen. The URL field starts with the scheme prefix already filled in.
        viewModel.urlInput.set("https://");
        viewModel.nameInput.set("");
        // Hints and labels are read once from the view model's language. A language change shows
        // only after the fragment is recreated.
        binding.urlInput.setHint(viewModel.languageObservable.get().internet_channels.add_m3u8_list.url_placeholder);
        binding.nameInput.setHint(viewModel.languageObservable.get().internet_channels.add_m3u8_list.name_placeholder);
        binding.saveButton.setText(viewModel.languageObservable.get().internet_channels.add_m3u8_list.save_btn);
        binding.titleLabel.setText(viewModel.languageObservable.get().internet_channels.add_m3u8_list.label);
        binding.saveButton.setOnClickListener(new ViewClickListener(this, 2));
        binding.saveButton.setOnFocusChangeListener(new MenuFocusListener(this, 1));
        binding.nameInput.setOnFocusChangeListener(new PageFocusListener(this, 1));
        binding.urlInput.setOnFocusChangeListener(new FocusListener(this, 2));
        binding.closeButton.setOnClickListener(new ButtonClickListener(this, 2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddM3uBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
