/*
 * Key listener that GenreAdapter places on each genre item, holding the item's position from bind
 * time. Down on the last position, or up on position 0, moves the selection of secondRecycler to
 * the other end, using genresAdapter's item count.
 */
package app.tv.channels;

import android.view.KeyEvent;
import android.view.View;

import util.KeyUtils;

public final class CategoryKeyListener implements View.OnKeyListener {
    public final GenreAdapter owner;
    public final int position;

    public CategoryKeyListener(GenreAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    // Wraps the selection around at both ends of the list.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        GenreAdapter adapter = this.owner;
        int position = this.position;
        int action = event.getAction();
        // Starts true, so key-ups and other non-down actions are consumed. Only key-downs outside
        // the two wrap cases return false.
        boolean consumed = true;
        if (action == KeyEvent.ACTION_DOWN) {
            if (KeyUtils.isDownKey(keyCode) && position == adapter.fragment.genresAdapter.getItemCount() - 1) {
                adapter.fragment.binding.secondRecycler.setSelectedPosition(0);
            } else if (KeyUtils.isUpKey(keyCode) && position == 0) {
                AddInternetChannelsFragment fragment = adapter.fragment;
                fragment.binding.secondRecycler.setSelectedPosition(fragment.genresAdapter.getItemCount() - 1);
            } else {
                consumed = false;
            }
        }
        return consumed;
    }
}
