/*
 * Acts only on the search action of the name input; any other action returns false and goes on to
 * the default handling.
 */
package app.tv.channels;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The search key of the name input loads the channels whose name holds the text.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AddInternetChannelsFragment fragment;

    public SearchEditorActionListener(AddInternetChannelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String name = fragment.binding.searchInput.getText().toString();
        // An empty text sends no request but still returns true, so the action is consumed; a
        // non-empty one loads by name with the other two filters null.
        if (!name.isEmpty()) {
            fragment.viewModel.loadChannels(name, null, null);
        }
        return true;
    }
}
