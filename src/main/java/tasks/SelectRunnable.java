/*
 * Selects the programme at index through the view model of the activity reached from target.
 * target must be a MainItemSelectedListener, or run throws ClassCastException.
 */
package tasks;

import app.main.handlers.MainItemSelectedListener;

/**
 * The work of a selection in the TV channels' programme row: the chosen programme is selected.
 */
public final class SelectRunnable implements Runnable {
    public final Object target;
    public final int index;
    public final int kind;

    public SelectRunnable(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MainItemSelectedListener) target).activity.viewModel.selectEpgItem(index);
    }
}
