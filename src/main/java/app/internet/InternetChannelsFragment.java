/*
 * Shows internet channels in a list. onCreateView inflates the binding; onViewCreated then takes
 * the activity's shared ChannelsViewModel, fills the adapter with the channels given at
 * construction, labels the add button in the current language and starts observing the view
 * model's internet channels. Later lists reach the fragment through CampaignDispatcher with kind
 * 3. The fragment must live in MainActivity, since the activity is cast to it.
 */
package app.internet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.FragmentInternetChannelsBinding;
import app.binding.InternetChannelItemBinding;
import app.main.handlers.ChannelAdapter;
import app.main.handlers.ChannelsViewModel;
import app.tv.channels.AddInternetChannelsFragment;
import app.tv.channels.PageFocusListener;
import app.util.CampaignDispatcher;

/**
 * The account's internet channels, given when the section opens or arriving later from the view
 * model, with the button that opens the add-channels screen.
 */
public class InternetChannelsFragment extends Fragment {
    public FragmentInternetChannelsBinding binding;
    public ChannelsViewModel viewModel;
    public BaseDataAdapter<Channel, InternetChannelItemBinding> adapter;
    public final List<Channel> channels;

    public InternetChannelsFragment() {
        // The no-argument constructor starts with an empty list; this is the constructor the
        // framework uses when it recreates the fragment.
        this(new ArrayList<>());
    }

    public InternetChannelsFragment(List<Channel> channels) {
        this.channels = channels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInternetChannelsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity activity = (MainActivity) getActivity();
        // The view model is scoped to the activity, so this fragment shares it, with its language
        // and channel data, with the other sections.
        viewModel = new ViewModelProvider(activity).get(ChannelsViewModel.class);
        adapter = new ChannelAdapter(activity, channels, R.layout.rv_internet_channels_item);
        binding.channelList.setAdapter(adapter);
        binding.channelList.setOnFocusChangeListener(new PageFocusListener(this, 2));
        // Needs a language already loaded into the view model before this view is created.
        binding.buttonAdd.setText(viewModel.languageObservable.get().internet_channels.add_channels.label);
        binding.buttonAdd.setOnClickListener(v -> activity.replaceFragment(new AddInternetChannelsFragment()));
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        viewModel.internetChannels.observe(getViewLifecycleOwner(), new CampaignDispatcher(this, 3));
    }
}
