/*
 * Welcome flow whose viewModel.screen selects the language list (0), login (2) or registration
 * (3). Each change animates the container, sets the title from the current language and moves
 * focus, and back press steps toward screen 0. With "is_language" true, setup stops after the
 * language list, so the call-center, login, phone and screen-change wiring are skipped. Request
 * 3333 either logs in or moves to the login screen with the user name. Request 9877 writes the
 * login tokens and customer to preferences, then clears loginSuccess.
 */
package com.obrizo.tv.screens.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.transition.TransitionManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import adapters.BaseDataAdapter;
import base.BaseActivity;
import app.clicks.ClickCallbacks;
import app.tasks.DelayedActivityTask;
import app.tv.channels.MenuFocusListener;
import app.tv.channels.PageFocusListener;
import app.observers.SharedObserver;
import app.main.handlers.MainClickHandler;

import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.models.model.Customer;
import com.obrizo.tv.models.model.Language;
import com.planet_digital.tv.R;

import java.util.ArrayList;

import je.p_2;

import app.binding.ActivityWelcomeBinding;
import app.binding.ItemCallCenterBinding;
import app.binding.ItemLanguageBinding;

import app.welcome.CallCenterCountryAdapter;
import app.welcome.LanguageAdapter;
import app.welcome.LanguageSelectedListener;
import app.welcome.WelcomeCallbacks;
import app.welcome.WelcomeObservers;
import app.welcome.WelcomeViewModel;

import app.network.AppPreferences;

import xd.m;

public class WelcomeActivity extends BaseActivity {

    public ActivityWelcomeBinding binding;
    public WelcomeViewModel viewModel;
    public BaseDataAdapter<Language, ItemLanguageBinding> languageAdapter;
    public BaseDataAdapter<CallCenterCountry, ItemCallCenterBinding> callCenterAdapter;
    public String savedValue;
    /**
     * Starts true and is not changed anywhere in this class.
     */
    public boolean isVisible = true;
    public boolean isLanguageSelection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the framework restores no saved state
        // on recreation.
        super.onCreate(null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        viewModel = new ViewModelProvider(this).get(WelcomeViewModel.class);
        binding.setViewModel(viewModel);
        observeViewModel(viewModel);

        isLanguageSelection = getIntent().getBooleanExtra("is_language", false);

        viewModel.expired = getIntent().getBooleanExtra("expired", false);
        if(viewModel.expired) {
            // languageObservable must already hold a language here, because its expired text is
            // read without a null check.
            viewModel.infoBoxMessage.set(viewModel.languageObservable.get().login.expired_error);
            binding.infoBox.message.setTextColor(getResources().getColor(R.color.expired));
        }

        binding.languageList.setOnChildViewHolderSelectedListener(new LanguageSelectedListener(this));

        viewModel.selectedLanguage.observe(this, new WelcomeObservers(this, 0));

        languageAdapter = new LanguageAdapter(this, new ArrayList<>(), R.layout.rv_welcome_item);
        binding.languageList.setAdapter(languageAdapter);

        viewModel.languages.observe(this, new WelcomeCallbacks(this, 0));

        // In language-only mode setup ends here: callCenterAdapter stays null and screen changes
        // get no callback.
        if(isLanguageSelection) return;

        callCenterAdapter = new CallCenterCountryAdapter(this, new ArrayList<>(), R.layout.rv_call_center_country_item);
        binding.callCenterList.setAdapter(callCenterAdapter);
        // Suppresses layout passes of the call-center list from here on.
        binding.callCenterList.suppressLayout(true);

        viewModel.callCenterCountries.observe(this, new WelcomeObservers(this, 2));

        viewModel.callCenterCountry.observe(this, new WelcomeObservers(this, 1));

        viewModel.loginSuccess.observe(this, new WelcomeCallbacks(this, 1));

        binding.loginInput.setOnFocusChangeListener(new PageFocusListener(this, 6));

        binding.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        // Snapshot of the user name at creation time; later edits to userName do not change it.
        savedValue = viewModel.userName.get();

        // text change events of the phone field, delivered on the main thread
        mc.b_2 textChangeEvents = new mc.b_2(binding.phoneInput);
        m mainThread = wd.b_2.a();
        int bufferSize = xd.d.p_3;
        q7.a_2.B0(bufferSize, "bufferSize");
        // The subscription goes into the view model's disposables, so it is tied to the view model
        // rather than to this activity.
        viewModel.disposables.a(new p_2<>(textChangeEvents, mainThread, false, bufferSize)
                .j(new WelcomeCallbacks(this, 2), ce.a_2.e, ce.a_2.c));

        binding.callButton.setOnClickListener(new MainClickHandler(this, 5));

        binding.loginButton.setOnClickListener(new ClickCallbacks(this, 6));

        binding.registerInput.setOnFocusChangeListener(new MenuFocusListener(this, 5));

        viewModel.navigationEvent.observe(this, new SharedObserver(this, 20));

        viewModel.screen.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Starting the transition before the title and focus change lets the resulting
                // layout change inside container animate.
                TransitionManager.beginDelayedTransition(binding.container);
                switch (viewModel.screen.get()) {
                    case 0:
                        // Only screen 0 checks for a missing language; screens 2 and 3 assume one
                        // is loaded, and any other value only runs the transition.
                        if (viewModel.languageObservable.get() != null) {
                            if (isLanguageSelection) {
                                binding.title.setText(viewModel.languageObservable.get().settings.submenu.language);
                            } else {
                                binding.title.setText(viewModel.languageObservable.get().language.welcome);
                            }
                        }
                        binding.languageList.requestFocus();
                        break;
                    case 2:
                        binding.title.setText(viewModel.languageObservable.get().login.login_screen.heading);
                        binding.loginInput.requestFocus();
                        break;
                    case 3:
                        binding.title.setText(viewModel.languageObservable.get().login.register_screen.heading);
                        binding.registerInput.requestFocus();
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 3333 on the login screen logs in at once; from any other screen it copies
        // userName to pendingUserName and switches to login. Both paths then post
        // DelayedActivityTask 50 ms later.
        if(resultCode == RESULT_OK && requestCode == 3333) {
            if(viewModel.screen.get() == 2) {
                viewModel.login();
            } else {
                viewModel.pendingUserName.set(viewModel.userName.get());
                viewModel.screen.set(2);
            }

            new Handler().postDelayed(new DelayedActivityTask(this, 5), 50);
        } else if(requestCode == 9877 && resultCode == RESULT_OK) {
            AppPreferences preferences = viewModel.repository.prefs;
            // The access token is stored under both "device_token" and "access_token".
            AppPreferences.putString(preferences.preferences, "device_token", viewModel.loginResponse.access_token);
            AppPreferences.putString(preferences.preferences, "access_token", viewModel.loginResponse.access_token);
            AppPreferences.putString(preferences.preferences, "stream_token", viewModel.loginResponse.stream_token);
            Customer customer = viewModel.loginResponse.customer;
            // The customer is stored as Gson JSON under "customer", using the same preferences as
            // the tokens.
            preferences.preferences.edit().putString("customer", preferences.gson.toJson(customer)).apply();
            // "welcome_viewed" goes through a freshly obtained AppPreferences instance rather than
            // repository.prefs.
            AppPreferences.putBoolean(AppPreferences.getInstance(viewModel.getApplication()).preferences, "welcome_viewed", true);
            // Setting the value notifies the loginSuccess observer registered in onCreate.
            viewModel.loginSuccess.setValue(null);
        }
    }

    @Override
    public void onBackPressed() {
        // steps back one screen: register -> login -> language
        switch (viewModel.screen.get()) {
            case 2:
                viewModel.screen.set(0);
                break;
            case 3:
                viewModel.screen.set(2);
                break;
            // Only the language screen leaves the activity; any screen value other than 0, 2 or 3
            // makes back do nothing.
            case 0:
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
