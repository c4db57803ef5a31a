/*
 * Handles keys on an EPG programme view: on key-down a Select key clicks the holder's item view,
 * and Up on row 0 or Down on the adapter's last row is consumed so focus stays put; other keys and
 * every key-up go to default handling.
 */
package actions;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import util.KeyUtils;

/**
 * Keys on the first and last programme of the EPG row: Up on the first and Down on the last one
 * stay on the row instead of leaving it; Select clicks the programme.
 */
public final class EdgeRowKeyListener implements View.OnKeyListener {
    public final MainActivity activity;
    public final int row;
    public final RecyclerView.ViewHolder holder;

    public EdgeRowKeyListener(MainActivity activity, int row, RecyclerView.ViewHolder holder) {
        this.activity = activity;
        this.row = row;
        this.holder = holder;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (KeyUtils.isSelectKey(keyCode)) {
            holder.itemView.performClick();
            return true;
        }
        boolean first = row == 0;
        // The last row comes from the adapter's count at each press: with 5 items only row 4 holds
        // Down, and with no items no row counts as last.
        boolean last = row == activity.epgAdapter.getItemCount() - 1;
        return first && KeyUtils.isUpKey(keyCode) || last && KeyUtils.isDownKey(keyCode);
    }
}
