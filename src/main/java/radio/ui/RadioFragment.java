/*
 * Radio screen fragment: onCreateView inflates the layout binding, then onViewCreated takes the
 * activity's ChannelsViewModel, selects the first radio from radioEvent, builds the list adapter
 * and a player reporting to PlayerListener, and starts streaming. RadioAdapter and PlayerListener
 * work on the public fields directly. playCurrentRadio needs both adapter and player, so it only
 * works after onViewCreated has run with an activity present.
 */
package radio.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BaseGridView;
import androidx.lifecycle.ViewModelProvider;

import app.actions.ActionClickListener;
import adapters.BaseDataAdapter;
import app.binding.FragmentRadioNewBinding;
import app.binding.RvRadioItemBinding;
import app.click.ViewClickListener;
import app.main.handlers.ChannelsViewModel;
import app.network.HttpClientProvider;
import app.observe.FragmentObserver;
import app.tv.channels.PageFocusListener;
import app.util.CampaignDispatcher;

import com.obrizo.tv.models.model.Radio;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;
import com.planet_digital.tv.R;

import es.claucookie.miniequalizerlibrary.EqualizerView;

public class RadioFragment extends Fragment {
    public FragmentRadioNewBinding binding;
    public ExoPlayerWrapper player;
    public Radio currentRadio;
    public int selectedIndex;
    public ChannelsViewModel viewModel;
    /**
     * Set only by the one-argument constructor; PlayerListener calls d on it each time playback
     * starts.
     */
    public e5.a_2 sourceFactory;
    public BaseDataAdapter<Radio, RvRadioItemBinding> adapter;

    public RadioFragment() {
    }

    public RadioFragment(e5.a_2 sourceFactory) {
        this.sourceFactory = sourceFactory;
    }

    public final void playCurrentRadio() {
        // indexOf gives -1 when currentRadio is not in the adapter's list.
        selectedIndex = adapter.items.indexOf(currentRadio);
        Log.d("**com.arena**", "radio stream " + currentRadio.stream_source);
        player.T(Uri.parse(currentRadio.stream_source));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (FragmentRadioNewBinding) ViewDataBinding.t(inflater, R.layout.fragment_radio_new, container, false, null);
        return binding.t;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity nothing else is set up, leaving viewModel, adapter and player null.
        if (getActivity() == null)
            return;

        // Scoping the ViewModelProvider to the activity shares one ChannelsViewModel with other
        // fragments of that activity.
        viewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        binding.setViewModel(viewModel);

        binding.playButton.setOnClickListener(new ViewClickListener(this, 5));

        // radioEvent must already hold a non-empty list; get(0) throws on an empty one.
        currentRadio = viewModel.radioEvent.getValue().get(0);
        binding.setRadio(currentRadio);
        binding.m();
        for (int i = 0; i < binding.equalizerContainer.getChildCount(); i++) {
            // Each child of equalizerContainer is cast to EqualizerView, so the container must
            // hold only those.
            EqualizerView equalizerView = (EqualizerView) binding.equalizerContainer.getChildAt(i);
            equalizerView.findViewById(R.id.music_bar1).setAlpha(0.5f);
            equalizerView.findViewById(R.id.music_bar2).setAlpha(1);
            equalizerView.findViewById(R.id.music_bar2).setAlpha(0.75f);
        }

        // The adapter is built from radioEvent's current list; playCurrentRadio later looks up
        // currentRadio in adapter.items.
        adapter = new RadioAdapter(this, viewModel.radioEvent.getValue(), R.layout.rv_radio_item);

        binding.radioList.setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE);
        binding.radioList.setVerticalSpacing(20);
        binding.radioList.setAdapter(adapter);

        if (getActivity() != null) {
            player = new ExoPlayerWrapper(
                    getActivity(),
                    false,
                    true,
                    this,
                    1,
                    null,
                    new PlayerListener(this),
                    null,
                    viewModel.languageObservable.q.getVoiceCode(),
                    null,
                    null,
                    null,
                    HttpClientProvider.getClient(),
                    null
            );
        }
        // Runs after the adapter and player exist because playCurrentRadio reads adapter.items and
        // calls player.T.
        playCurrentRadio();

        binding.actionButton.setOnFocusChangeListener(new PageFocusListener(this, 5));
        binding.actionButton.setOnClickListener(new ActionClickListener(this, 5));

        // Both observers are bound to this fragment's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.removedRadioEvent.observe(this, new CampaignDispatcher(this, 12));
        viewModel.radioEvent.observe(this, new FragmentObserver(this,15));
    }
}
