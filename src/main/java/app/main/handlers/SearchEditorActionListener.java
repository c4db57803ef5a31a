/*
 * Runs a channel search when the keyboard's search action fires in the main screen's search field.
 * The query is read from binding.editSearch, not from the TextView passed in.
 */
package app.main.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import util.ViewUtils;
import com.obrizo.tv.screens.main.MainActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final MainActivity activity;

    public SearchEditorActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        MainActivity mainActivity = this.activity;
        boolean handled = false;
        // The search action is consumed even for empty text, but the keyboard
        // is hidden only after a search runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String string = mainActivity.binding.editSearch.getText().toString();
            // Only non-empty text starts loadFilteredChannels; a single space counts as non-empty
            // and is searched.
            if (string.length() > 0) {
                mainActivity.viewModel.loadFilteredChannels(string);
                ViewUtils.hideKeyboard(mainActivity);
            }
            handled = true;
        }
        // Returning false for other actions leaves them to the TextView's default handling.
        return handled;
    }
}
