/*
 * Runs once the PIN for a locked category is accepted. It clears the view model's emptyVisible
 * flag and then selects the category at the position captured when the action was built.
 */
package lock;

import app.main.handlers.ChannelsViewModel;

/**
 * What waits for the PIN: once the locked category is unlocked, the category at position opens.
 */
public final class UnlockAction implements Runnable {
    public final ChannelsViewModel viewModel;
    public final int position;
    public final int kind;

    public UnlockAction(ChannelsViewModel viewModel, int position, int kind) {
        this.viewModel = viewModel;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.emptyVisible.set(false);
        viewModel.selectCategory(position);
    }
}
