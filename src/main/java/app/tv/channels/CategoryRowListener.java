/*
 * Ignores NO_POSITION, which comes when nothing is selected. For any other position it hands the
 * fragment's debounceRow a DeferredAction built from this listener, the position and kind 0,
 * passing 1 where the criteria list passes 0.
 */
package app.tv.channels;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Selection in the second column (a country or a genre): once the selection rests, that row's
 * channels are loaded.
 */
public final class CategoryRowListener extends OnChildViewHolderSelectedListener {
    public final AddInternetChannelsFragment fragment;

    public CategoryRowListener(AddInternetChannelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        if (position != RecyclerView.NO_POSITION) {
            AddInternetChannelsFragment.debounceRow(fragment, 1, new DeferredAction(this, position, 0));
        }
    }
}
