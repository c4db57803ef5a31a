/*
 * Posts the language under the selection to the view model's selectedLanguage on every selection
 * change, before any click.
 */
package app.welcome;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.welcome.WelcomeActivity;

/**
 * The language under the focus is shown at once.
 */
public class LanguageSelectedListener extends OnChildViewHolderSelectedListener {
    public final WelcomeActivity activity;

    public LanguageSelectedListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // The bounds check drops NO_POSITION (-1) and any position past the adapter's current
        // items, so a missing or stale position posts nothing.
        if (position >= 0 && position < activity.languageAdapter.items.size()) {
            activity.viewModel.selectedLanguage.setValue(activity.languageAdapter.items.get(position));
        }
    }
}
