/*
 * Shows a movie taken from the intent and wires the single play button to shared click and focus
 * handlers, then focuses that button. The movie is put into the view model's movie field before
 * the title is set and before the handlers are attached.
 */
package com.obrizo.tv.screens.movies;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obrizo.tv.models.model.Movie;
import com.planet_digital.tv.R;

import app.binding.ActivityMovieDetailsBinding;
import app.main.handlers.ChannelsViewModel;
import app.main.handlers.MainClickHandler;
import app.tv.channels.MenuFocusListener;
import base.BaseActivity;

/**
 * A movie ("movie" extra) with its play button, which opens the full-screen player.
 */
public class MovieDetailsActivity extends BaseActivity {
    public ActivityMovieDetailsBinding binding;
    public ChannelsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_details);
        viewModel = new ViewModelProvider(this).get(ChannelsViewModel.class);
        observeViewModel(viewModel);
        // If the extra is absent, getSerializableExtra gives null; the cast then stores null and
        // the title stays blank.
        viewModel.movie.set((Movie) getIntent().getSerializableExtra("movie"));
        if (viewModel.movie.q != null) {
            binding.movieTitle.setText(viewModel.movie.q.name);
        }
        // The click handler and the focus handler both receive this activity and the same code, 3.
        binding.buttonPlay.setOnClickListener(new MainClickHandler(this, 3));
        binding.buttonPlay.setOnFocusChangeListener(new MenuFocusListener(this, 3));
        // Focus goes to play, so the first key press acts on that button.
        binding.buttonPlay.requestFocus();
    }
}
