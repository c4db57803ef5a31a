/*
 * Runs one of two view-model actions, chosen by kind. A kind of 0 sets logoutUser to false. Any
 * other value runs viewModel.pendingAction if one is set, then clears it.
 */
package app.main.handlers;


public final class PendingActionRunnable implements ae.a_2 {
    public final int kind;
    public final ChannelsViewModel viewModel;

    public PendingActionRunnable(ChannelsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                this.viewModel.logoutUser.setValue(Boolean.FALSE);
                return;
            default: {
                ChannelsViewModel viewModel = this.viewModel;
                Runnable pendingAction = viewModel.pendingAction;
                if (pendingAction != null) {
                    pendingAction.run();
                    // The action is cleared only after it runs, so a second call does nothing. If
                    // the action throws, it stays set.
                    viewModel.pendingAction = null;
                }
                return;
            }
        }

    }
}
