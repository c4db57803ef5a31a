/*
 * Runs the deferred effect of a row selection, kind choosing the type target is cast to: kind 5
 * means a ChannelRowSelectListener, and any other kind a KeyedRowBindListener.
 */
package app.tv.rows;

import app.main.handlers.ChannelRowSelectListener;
import app.main.handlers.ChannelsViewModel;
import app.main.handlers.KeyedRowBindListener;

/**
 * The work of a selection: kind 5 a favourite channel (its EPG loads), kind 6 a settings entry
 * (its key becomes the selected tab).
 */
public final class RowChangeAction implements Runnable {
    public final Object target;
    public final int index;
    public final int kind;

    public RowChangeAction(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                // Radios and films (layout type 1) have no EPG to load.
                ChannelsViewModel viewModel = ((ChannelRowSelectListener) target).activity.viewModel;
                if (viewModel.layoutType.get() == 2) {
                    viewModel.selectChannel(index);
                }
                return;
            }
            default: {
                KeyedRowBindListener listener = (KeyedRowBindListener) target;
                // index picks an entry in the current categoriesEvent list, and the entry's key,
                // not the index, becomes selectedTab; the list must hold that index when this
                // runs. Example: index 2 whose entry has key 3 selects tab 3.
                listener.activity.viewModel.selectedTab.set(listener.activity.viewModel.categoriesEvent.getValue().get(index).key);
                return;
            }
        }
    }
}
