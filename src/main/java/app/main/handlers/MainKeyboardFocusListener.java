/*
 * Reacts to focus changes on the main screen in one of two ways, chosen by an int. Value 0 hides
 * the soft keyboard when the view gains focus. Any other value sets the view model's focusState to
 * 23 when the view gains focus.
 */
package app.main.handlers;

import android.view.View;

import util.ViewUtils;
import com.obrizo.tv.screens.main.MainActivity;

public final class MainKeyboardFocusListener implements View.OnFocusChangeListener {

    public final int value;

    public final MainActivity activity;

    public MainKeyboardFocusListener(MainActivity mainActivity, int i) {
        this.value = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.value) {
            case 0:
                MainActivity mainActivity = this.activity;
                // Only gaining focus matters; losing it does nothing in either case.
                if (z) {
                    ViewUtils.hideKeyboard(mainActivity);
                    return;
                }
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                // f is called only when focusState does not already hold 23.
                if (z && mainActivity2.viewModel.focusState.q != 23) {
                    mainActivity2.viewModel.focusState.f(23);
                    return;
                }
                return;
        }
    }
}
