/*
 * Clears the row's flag in the fragment's selectedStates before it runs the stored task, so the
 * task and anything it triggers already see the row as not waiting; row must be a valid index into
 * selectedStates.
 */
package callbacks;

import app.tv.channels.AddInternetChannelsFragment;

/**
 * Runs a row's delayed task once its wait is over and marks the row as no longer waiting.
 */
public final class DebounceCallback implements ae.a_2 {
    public final int kind;
    public final AddInternetChannelsFragment fragment;
    public final Runnable task;
    public final int row;

    public DebounceCallback(AddInternetChannelsFragment fragment, Runnable task, int row, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.task = task;
        this.row = row;
    }

    @Override
    public final void run() {
        fragment.selectedStates.set(row, false);
        task.run();
    }
}
