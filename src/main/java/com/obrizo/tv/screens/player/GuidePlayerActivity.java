/*
 * Plays one item full screen through an ExoPlayerWrapper. What to play is chosen from three kinds
 * of intent extras, and the activity keeps a title, an info line and a play or pause button in
 * step with playback. The view model's infoBoxMessage drives the info line, and the shared player
 * event stream is observed for as long as the activity lives.
 */
package com.obrizo.tv.screens.player;

import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.PlayerGuide;
import com.planet_digital.tv.R;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;

import app.binding.ActivityGuidePlayerBinding;
import app.main.handlers.ChannelsViewModel;
import app.network.HttpClientProvider;
import app.player.GuideInfoBoxListener;
import app.player.GuidePlaybackListener;
import app.tv.channels.PageFocusListener;
import app.util.CampaignDispatcher;
import base.BaseActivity;
import util.Utils;

/**
 * Full-screen player of a guide ("playerGuide"), a movie ("movie") or a stream ("uri" with
 * "channel_name"). It closes when the player is hidden elsewhere.
 */
public class GuidePlayerActivity extends BaseActivity {
    public ActivityGuidePlayerBinding binding;
    public ChannelsViewModel viewModel;
    public ExoPlayerWrapper playerWrapper;
    public PlayerGuide guide;
    public Movie movie;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_player);
        viewModel = new ViewModelProvider(this).get(ChannelsViewModel.class);
        observeViewModel(viewModel);
        guide = (PlayerGuide) getIntent().getSerializableExtra("playerGuide");
        movie = (Movie) getIntent().getSerializableExtra("movie");

        // The wrapper is built before the address is known; the language must already be loaded,
        // because its voice code is read without a check.
        playerWrapper = new ExoPlayerWrapper(this, false, true, this, 1, binding.playerView,
                new GuidePlaybackListener(this), new GuideInfoBoxListener(this),
                viewModel.languageObservable.get().getVoiceCode(), null, null, null,
                HttpClientProvider.getClient(), null);

        // Starts from the raw uri extra and the channel_name extra. A guide then overrides both,
        // and a movie does so only when no guide was given: an intent with both a uri and a movie
        // plays the movie's src under the movie's name.
        String uri = getIntent().hasExtra("uri") ? getIntent().getParcelableExtra("uri").toString() : null;
        String title = getIntent().getStringExtra("channel_name");
        if (guide != null) {
            uri = guide.url;
            title = guide.name;
        } else if (movie != null) {
            uri = movie.src;
            title = movie.name;
        }
        // A null title leaves the text view empty.
        binding.titleText.setText(title);
        // Copies every later change of infoBoxMessage into the info text; a value set before this
        // callback is registered is not copied.
        viewModel.infoBoxMessage.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                binding.infoText.setText(viewModel.infoBoxMessage.get());
            }
        });
        binding.timeBar.setOnFocusChangeListener(new PageFocusListener(this, 4));
        // Each press calls one of two player methods, depending on player.q(), and switches the
        // button between the system play icon and the system pause icon.
        binding.buttonPlayPause.setOnClickListener(v -> {
            y4.d player = (y4.d) playerWrapper.x;
            if (player.q()) {
                player.a();
                binding.buttonPlayPause.setImageResource(android.R.drawable.ic_media_play);
            } else {
                player.h();
                binding.buttonPlayPause.setImageResource(android.R.drawable.ic_media_pause);
            }
        });
        Utils.playerEvent.observe(this, new CampaignDispatcher(this, 11));
        // With no address at all, nothing is handed to the wrapper and the screen shows only its
        // controls.
        if (uri != null) {
            playerWrapper.T(Uri.parse(uri));
        }
        binding.buttonPlayPause.requestFocus();
    }
}
