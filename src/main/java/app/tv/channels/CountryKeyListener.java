/*
 * Key listener on country items that wraps up and down at both ends of secondRecycler, using
 * countriesAdapter's item count. It also swallows the right key once row 1 has been flagged by
 * debounceRow.
 */
package app.tv.channels;

import android.view.KeyEvent;
import android.view.View;

import util.KeyUtils;

public final class CountryKeyListener implements View.OnKeyListener {
    public final CountryAdapter owner;
    public final int position;

    public CountryKeyListener(CountryAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    // Wraps the selection around at both ends of the list.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        CountryAdapter adapter = this.owner;
        int position = this.position;
        int action = event.getAction();
        boolean consumed = true;
        // When selectedStates[1] is true, a right key-down skips this block and stays consumed.
        // When the flag is false, right falls through to the wrap checks and returns false. For
        // example, with 5 countries and position 4, down selects position 0.
        if (action == KeyEvent.ACTION_DOWN && (!KeyUtils.isRightKey(keyCode) || !adapter.fragment.selectedStates.get(1))) {
            if (KeyUtils.isDownKey(keyCode) && position == adapter.fragment.countriesAdapter.getItemCount() - 1) {
                adapter.fragment.binding.secondRecycler.setSelectedPosition(0);
            } else if (KeyUtils.isUpKey(keyCode) && position == 0) {
                AddInternetChannelsFragment fragment = adapter.fragment;
                fragment.binding.secondRecycler.setSelectedPosition(fragment.countriesAdapter.getItemCount() - 1);
            } else {
                consumed = false;
            }
        }
        return consumed;
    }
}
