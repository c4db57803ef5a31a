/*
 * Runs a deferred step by kind, and only kind 1 is handled. It reads the reloaded channel list
 * from value and the previously focused channel from the home view model, then selects and focuses
 * that row in the grid.
 */
package app.tasks;

import com.obrizo.tv.models.model.Channel;

import java.util.List;

import app.home.HomeFragment;

/**
 * A task posted for later. Kind 1: the home grid selects and focuses the channel that had focus
 * before the list was reloaded (the first one when it is no longer listed).
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public DelayedTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                HomeFragment home = (HomeFragment) target;
                List<Channel> channels = (List<Channel>) value;
                // The fragment's view may be gone by the time this runs.
                if (home.binding == null || home.getView() == null) {
                    return;
                }
                // indexOf gives -1 when no listed channel equals the focused one, and Math.max
                // turns that into 0, the first row. Example: a focused channel at index 3 selects
                // position 3, and one that vanished selects 0.
                int position = channels.indexOf(home.viewModel.focusedChannel);
                home.binding.gridView.setSelectedPosition(Math.max(position, 0));
                home.binding.gridView.requestFocus();
                break;
        }
    }
}
