/*
 * Casts target to CardRowSelectListener and passes index to its activity view model's
 * selectEpgDay, doing the same whatever the kind.
 */
package app.tv.rows;

import app.main.handlers.CardRowSelectListener;

/**
 * The work of a selection in the favourites' day row: the chosen day's programmes are shown.
 */
public final class RowUpdateAction implements Runnable {
    public final Object target;
    public final int index;
    public final int kind;

    public RowUpdateAction(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CardRowSelectListener) target).activity.viewModel.selectEpgDay(index);
    }
}
