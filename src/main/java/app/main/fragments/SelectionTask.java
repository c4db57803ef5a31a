/*
 * Runs a deferred day choice: the target must be a CategoryScrollListener, and index is passed to
 * its activity's view model as the day to select.
 */
package app.main.fragments;

import app.main.handlers.CategoryScrollListener;

/**
 * The work of a selection in the search's day row: the chosen day's programmes are shown.
 */
public final class SelectionTask implements Runnable {
    public final Object target;
    public final int index;
    public final int kind;

    public SelectionTask(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CategoryScrollListener) target).activity.viewModel.selectEpgDay(index);
    }
}
