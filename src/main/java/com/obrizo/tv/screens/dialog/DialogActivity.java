/*
 * A small activity without a title bar, used as a modal dialog: onCreate fills the single message
 * view from the intent, wires both buttons to finish, and puts focus on OK so that OK is the
 * default choice.
 */
package com.obrizo.tv.screens.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.planet_digital.tv.R;

import base.BaseActivity;

/**
 * The main screen's confirmation dialogs, by the "dialog_type" extra: 0 exit, 1 log out, 2 a notice
 * (the "info_message" extra) and 3 retry. OK answers RESULT_OK, Cancel and Back answer nothing.
 */
public class DialogActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because Android refuses window feature
        // requests once content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog);
        TextView message = findViewById(R.id.dialog_message);
        Button okButton = findViewById(R.id.button_ok);
        Button cancelButton = findViewById(R.id.button_cancel);
        // Any value other than 1, 2 or 3, including an absent extra (which reads as 0), falls
        // through to the exit message.
        switch (getIntent().getIntExtra("dialog_type", 0)) {
            case 1:
                message.setText(R.string.dialog_logout_message);
                break;
            case 2:
                // An absent info_message extra gives null, which leaves the message view empty.
                message.setText(getIntent().getStringExtra("info_message"));
                // A notice only needs to be acknowledged.
                cancelButton.setVisibility(View.GONE);
                break;
            case 3:
                message.setText(R.string.dialog_retry_message);
                break;
            default:
                message.setText(R.string.dialog_exit_message);
                break;
        }
        okButton.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        cancelButton.setOnClickListener(v -> finish());
        // OK takes the focus once the window is attached: before that the request can be refused.
        okButton.post(okButton::requestFocus);
    }
}
