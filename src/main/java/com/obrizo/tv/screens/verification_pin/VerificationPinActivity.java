/*
 * PIN entry screen with four inputs, each subscribed to its own text changes through a
 * CallbackDispatcher that also holds the next input. This chains pin1 to pin2 to pin3 to pin4, and
 * the last input gets null. The user name from the launching intent is stored on the view model
 * before the state and event observers are attached. Every text-change subscription is collected
 * in disposables.
 */
package com.obrizo.tv.screens.verification_pin;

import android.os.Bundle;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.observers.SharedObserver;
import app.util.CampaignDispatcher;
import app.verification.VerificationPinViewModel;
import app.dispatch.CallbackDispatcher;

import com.planet_digital.tv.R;

import app.binding.ActivityVerificationPinBinding;

import yd.b_2;

public class VerificationPinActivity extends BaseActivity {

    public VerificationPinViewModel viewModel;
    /**
     * Holds one subscription per watchTextChanges call, four in all after onCreate.
     */
    public b_2 disposables = new b_2();
    public ActivityVerificationPinBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification_pin);
        viewModel = new ViewModelProvider(this).get(VerificationPinViewModel.class);
        binding.setViewModel(viewModel);
        observeViewModel(viewModel);

        // Null when the intent has no "user_name" extra.
        viewModel.userName = getIntent().getStringExtra("user_name");

        viewModel.state.observe(this, new CampaignDispatcher(this, 16));

        viewModel.events.observe(this, new SharedObserver(this, 18));

        watchTextChanges(binding.pin1, binding.pin2);
        watchTextChanges(binding.pin2, binding.pin3);
        watchTextChanges(binding.pin3, binding.pin4);
        // pin4 has no following input, so its dispatcher is given null.
        watchTextChanges(binding.pin4, null);
    }

    /**
     * The binding must already exist, since the subscription is made on its view.
     */
    public final void watchTextChanges(EditText current, EditText next) {
        disposables.a(new mc.c_2(current).j(new CallbackDispatcher(this, next, 1), ce.a_2.e, ce.a_2.c));
    }
}
