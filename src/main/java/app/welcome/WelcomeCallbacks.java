/*
 * Routes the welcome screen's LiveData results and text-change events to the activity, with one
 * class serving several roles chosen by the kind passed at construction. onChanged handles
 * LiveData values: the language list fills its adapter and takes the focus, while any other kind
 * opens the main screen. e handles phone-input changes whatever the kind is.
 */
package app.welcome;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import java.util.List;

/**
 * The welcome screen's callbacks: kind 0 the languages arrived, 1 the log-in is complete, 2 the
 * phone input changed.
 */
public final class WelcomeCallbacks implements Observer<Object>, ae.b_2<Object> {
    public final WelcomeActivity activity;
    public final int kind;

    public WelcomeCallbacks(WelcomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // The unchecked cast holds only when this instance observes a LiveData of language
                // lists.
                activity.languageAdapter.setItems((List<Language>) value);
                activity.binding.languageList.requestFocus();
                break;
            default:
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing removes the welcome screen, so Back from the main screen does not
                // return to it.
                activity.finish();
                break;
        }
    }

    @Override
    public void e(Object value) {
        // the call button needs a phone number
        activity.binding.callButton.setEnabled(((TextViewTextChangeEvent) value).text().length() > 0);
    }
}
