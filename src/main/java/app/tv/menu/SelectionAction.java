/*
 * Casts target to ChildSelectListener to reach its activity's view model, and selects the channel
 * at index only when layoutType is 2.
 */
package app.tv.menu;

import app.main.handlers.ChannelsViewModel;
import app.main.handlers.ChildSelectListener;

/**
 * The work of a selection in the search results row: a chosen channel loads its EPG; radios and
 * movies (layout type 1) have none.
 */
public final class SelectionAction implements Runnable {
    public final Object target;
    public final int index;
    public final int kind;

    public SelectionAction(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChannelsViewModel viewModel = ((ChildSelectListener) target).activity.viewModel;
        // Any layout type other than 2 skips the selection, not only type 1.
        if (viewModel.layoutType.get() == 2) {
            viewModel.selectChannel(index);
        }
    }
}
