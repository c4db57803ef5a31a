/*
 * Binds four PIN boxes to a PinViewModel and sets the title by mode. It shows each message the
 * view model posts, and it closes with RESULT_OK whenever the view model signals dismissal. The
 * mode and category id are read from the intent once, in onCreate.
 */
package com.obrizo.tv.screens.pin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.binding.ActivityPinPopBinding;
import app.dispatch.CallbackDispatcher;
import app.dispatch.PinViewModel;
import util.Utils;

import com.planet_digital.tv.R;

import yd.b_2;

/**
 * The PIN dialog. "type" picks the mode: 0 locks and 3 unlocks the category "category_id", 1 checks
 * the PIN and returns "password_correct", 2 changes the PIN.
 */
public class PinPopActivity extends BaseActivity {

    public PinViewModel viewModel;
    public ActivityPinPopBinding binding;
    public b_2 disposables = new b_2();
    public int mode;
    public long categoryId;
    public int pinStep;
    public String newPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_pop);
        viewModel = new ViewModelProvider(this).get(PinViewModel.class);
        binding.setViewModel(viewModel);
        observeViewModel(viewModel);

        // Both extras have defaults when absent: mode 0, which locks, and category 0.
        mode = getIntent().getIntExtra("type", 0);
        categoryId = getIntent().getLongExtra("category_id", 0L);
        // Mode 2 gets the change_pin label and every other mode gets the parental label; both
        // labels come from the settings submenu.
        binding.title.setText(mode == 2
                ? viewModel.languageObservable.q.settings.submenu.change_pin
                : viewModel.languageObservable.q.settings.submenu.parental);

        viewModel.messageEvent.observe(this, message -> Utils.showMessage(this, message));
        // This is the only success path, and callers such as the parental category list wait for
        // exactly this RESULT_OK.
        viewModel.dismissEvent.observe(this, event -> {
            setResult(RESULT_OK);
            finish();
        });

        // Each box is paired with the box after it, and the last box with null, so the watchers
        // form a sequence from pin1 to pin4.
        watchTextChanges(binding.pin1, binding.pin2);
        watchTextChanges(binding.pin2, binding.pin3);
        watchTextChanges(binding.pin3, binding.pin4);
        watchTextChanges(binding.pin4, null);
    }

    public final void watchTextChanges(EditText current, EditText next) {
        disposables.a(new mc.c_2(current).j(new CallbackDispatcher(this, next, 0), ce.a_2.e, ce.a_2.c));
    }

    /**
     * Leaving the PIN check tells the caller that no PIN was given and that the user chose to exit.
     */
    @Override
    public void onBackPressed() {
        // Callers that use mode 1 must read the extras, because even an exit comes back as
        // RESULT_OK.
        if (mode == 1) {
            Intent intent = new Intent();
            intent.putExtra("password_correct", false);
            intent.putExtra("password_exit", true);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // In other modes the default back handling runs; it finishes the activity, and the caller
        // gets RESULT_CANCELED unless a result was set earlier.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        disposables.d();
        super.onDestroy();
    }
}
