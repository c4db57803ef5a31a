/*
 * Runs a row's load when this action fires with kind 2, then sets the activity's loading flag for
 * that row to false; any other kind does nothing.
 */
package actions;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * Runs a row's scheduled load once its delay has passed (kind 2) and clears the row's loading
 * flag, so its keys move focus again.
 */
public final class RowLoadAction implements ae.a_2 {
    public final MainActivity activity;
    public final Runnable load;
    public final int row;
    public final int kind;

    public RowLoadAction(MainActivity activity, Runnable load, int row, int kind) {
        this.activity = activity;
        this.load = load;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                load.run();
                // Cleared only after load.run() returns, so the flag stays set for the whole load.
                activity.loadedFlags.set(row, Boolean.FALSE);
                break;
        }
    }
}
