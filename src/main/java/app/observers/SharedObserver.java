/*
 * Dispatches a live data change by kind to one of three screens, casting target to the screen that
 * kind expects; a kind other than 6, 18 or 20 does nothing.
 */
package app.observers;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.planet_digital.tv.R;

import java.util.List;

import app.home.CategorySpinnerListener;
import app.home.HomeFragment;

import com.obrizo.tv.screens.verification_pin.VerificationPinActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

/**
 * An observer shared by several screens; the kind fixes what the target is. Kind 6: the names of
 * the home screen's categories arrived, so they fill its category spinner (in the order of the
 * view model's allCategories). Kind 18: the verification PIN was right, so the PIN screen returns
 * RESULT_OK. Kind 20: the log-in succeeded, so the verification PIN screen opens for request 9877.
 */
public final class SharedObserver implements Observer {
    public final Object target;
    public final int kind;

    public SharedObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 6:
                HomeFragment home = (HomeFragment) target;
                List<String> names = (List<String>) obj;
                // Each change builds a fresh adapter over the received list, so the spinner shows
                // exactly the newest names; spinner_main lays out the closed spinner and
                // spinner_dropdown the rows of the open list.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(home.getActivity(), R.layout.spinner_main, names);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown);
                home.binding.categorySpinner.setAdapter(adapter);
                // The listener is built around the home fragment, so a picked category reaches
                // that fragment.
                home.binding.categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(home));
                break;
            case 18:
                VerificationPinActivity pinActivity = (VerificationPinActivity) target;
                // RESULT_OK goes back to the activity that started the PIN screen, and finish
                // returns control to it.
                pinActivity.setResult(Activity.RESULT_OK);
                pinActivity.finish();
                break;
            case 20:
                WelcomeActivity welcome = (WelcomeActivity) target;
                // The value is the user name, handed on as the user_name extra; the result comes
                // back to this welcome activity under request code 9877.
                welcome.startActivityForResult(new Intent(welcome, VerificationPinActivity.class)
                        .putExtra("user_name", (String) obj), 9877);
                break;
        }
    }
}
