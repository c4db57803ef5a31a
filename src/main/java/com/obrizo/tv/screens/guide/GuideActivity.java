/*
 * Inflates the guide layout through data binding. Only for the internet TV type, and only when a
 * language is loaded, the layout's focus hint is replaced with that language's screen info text;
 * in every other case the hint from the layout stays.
 */
package com.obrizo.tv.screens.guide;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obrizo.tv.models.model.Language;
import com.planet_digital.tv.R;

import app.binding.GuideBinding;
import base.BaseActivity;
import base.BaseViewModel;

/**
 * The how-to overlay shown over the main screen: "type" General for the main screen, "InternetTV "
 * for the internet TV section. Any key closes it.
 */
public class GuideActivity extends BaseActivity {
    public GuideBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.guide);
        // The language comes from the shared view model's observable and can be null before one is
        // loaded; in that case the default hint is kept.
        Language language = new ViewModelProvider(this).get(BaseViewModel.class).languageObservable.get();
        String type = getIntent().getStringExtra("type");
        // The type is compared with equals, so both the case and the trailing space must match
        // exactly.
        if (language != null && "InternetTV ".equals(type)) {
            binding.focusHint.setText(language.guide.internet_channels.channels.screen_info);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks every key as handled, so no other view acts on the key after the
        // overlay closes.
        finish();
        return true;
    }
}
