/*
 * One click listener for two screens: built with the main activity it opens the TV screen at
 * channel position 0 for a result, and built with the radio fragment and kind 5 it toggles the
 * playing radio's favourite state through the fragment's view model.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.tv.TvActivity;

import radio.ui.RadioFragment;

/**
 * A click on the main screen whose kind fixes the action; kind 3 is the local TV button, which
 * opens the TV screen on the first channel.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final RadioFragment fragment;
    public final int kind;

    public ActionClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.fragment = null;
        this.kind = kind;
    }

    /**
     * Kind 5: the radio screen's action button adds the playing radio to the favourites or removes it.
     */
    public ActionClickListener(RadioFragment fragment, int kind) {
        this.activity = null;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind but 5 opens the TV screen, not only 3, and needs the activity constructor; the
        // fragment constructor leaves activity null.
        if (kind == 5) {
            fragment.viewModel.toggleFavorite(fragment.currentRadio, null);
            return;
        }
        // The result comes back under request code 4321, as from a local TV list item.
        activity.startActivityForResult(new Intent(activity, TvActivity.class).putExtra("channel_position", 0), 4321);
    }
}
