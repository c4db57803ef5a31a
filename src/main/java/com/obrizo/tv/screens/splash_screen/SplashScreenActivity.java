/*
 * Launcher screen that applies the launcher theme, attaches a CampaignDispatcher to the view
 * model's state and posts a DelayedActivityTask half a second after creation.
 */
package com.obrizo.tv.screens.splash_screen;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.splash.SplashViewModel;
import app.tasks.DelayedActivityTask;
import app.util.CampaignDispatcher;

import com.planet_digital.tv.R;

public class SplashScreenActivity extends BaseActivity {

    public SplashViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate so the window and its views are created
        // with it.
        setTheme(R.style.AppTheme_Launcher);

        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        viewModel.state.observe(this, new CampaignDispatcher(this, 14));

        // The no-argument Handler binds to the calling thread's looper, so the task runs on the
        // main thread 500 ms later.
        new Handler().postDelayed(new DelayedActivityTask(this, 4), 500);
    }
}
