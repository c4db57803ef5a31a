/*
 * Accepts the fragment and every selection in the channel list without acting on either; no state
 * is kept.
 */
package app.tv.channels;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Selection in the channel list needs nothing: its rows act on click and focus.
 */
public final class ChannelSelectedListener extends OnChildViewHolderSelectedListener {
    public ChannelSelectedListener(AddInternetChannelsFragment fragment) {
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
    }
}
