/*
 * Handles keys for one item in one of the activity's grid rows. Select keys click the item, and in
 * row 1 left on the first item or right on the last wraps the selection to the other end. The
 * listener consumes every key event except the ones it explicitly passes on.
 */
package app.main.handlers;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.KeyUtils;

public final class RowKeyListener implements View.OnKeyListener {
    public final RowSelectionListener rowHolder;
    public final int row;
    public final RecyclerView.ViewHolder viewHolder;
    public final int position;

    public RowKeyListener(RowSelectionListener rowHolder, int row, RecyclerView.ViewHolder viewHolder, int position) {
        this.rowHolder = rowHolder;
        this.row = row;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        RowSelectionListener rowHolder = this.rowHolder;
        int row = this.row;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        int position = this.position;

        // Starts as true, so key-up events and direction keys in a row whose loaded flag is set
        // are consumed without any action.
        boolean handled = true;
        boolean keyDown = event.getAction() == KeyEvent.ACTION_DOWN;
        // Reads the per-row loaded flag by row index. Keys reach the logic below only when they
        // are key-down and either the row is not flagged loaded or the key is not a direction key.
        if (keyDown && (!rowHolder.activity.loadedFlags.get(row) || !KeyUtils.isDirectionKey(keyCode))) {
            if (KeyUtils.isSelectKey(keyCode)) {
                viewHolder.itemView.performClick();
            } else {
                // the second row wraps around at both ends
                if (row == 1) {
                    if (KeyUtils.isRightKey(keyCode)
                            && position == rowHolder.activity.gridViews.get(row).getAdapter().getItemCount() - 1) {
                        rowHolder.activity.gridViews.get(row).setSelectedPosition(0);
                        return handled;
                    }
                    if (KeyUtils.isLeftKey(keyCode) && position == 0) {
                        rowHolder.activity.gridViews.get(row).setSelectedPosition(rowHolder.activity.gridViews.get(row).getAdapter().getItemCount() - 1);
                        return handled;
                    }
                }
                // Key-down events that are not a select key and not a wrap case are the only ones
                // passed on.
                handled = false;
            }
        }
        return handled;
    }
}
