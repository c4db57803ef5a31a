/*
 * Builds a one-entry list from the current language's picture-in-picture label. Clicking the entry
 * puts the activity into picture-in-picture only when Device reports support; otherwise the click
 * does nothing.
 */
package app.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.planet_digital.tv.R;

import java.util.ArrayList;
import java.util.List;

import app.main.handlers.ChannelsViewModel;
import util.Device;

/**
 * The TV channels section's submenu: picture in picture, where the device has it.
 */
public class MenuFragment extends Fragment {
    public ChannelsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity-scoped ChannelsViewModel supplies the language, so it must already hold
        // one.
        viewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        List<String> entries = new ArrayList<>();
        entries.add(viewModel.languageObservable.get().channels.submenu.pip);
        ListView list = view.findViewById(R.id.menu_list);
        list.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, entries));
        // The position is ignored because the list has only one entry.
        list.setOnItemClickListener((parent, item, position, id) -> {
            if (Device.isPipSupported(getActivity())) {
                getActivity().enterPictureInPictureMode();
            }
        });
        // Focus goes to the list so the remote's D-pad can pick the entry right away.
        list.requestFocus();
    }
}
