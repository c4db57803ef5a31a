/*
 * Reacts to a row selection by calling MainActivity.scheduleRowLoad with slot 3 and a
 * DeferredAction built from this listener, the selected row and the constant 5.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.channels.DeferredAction;
import com.obrizo.tv.screens.main.MainActivity;

public class GuideRowSelectListener extends OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public GuideRowSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder, int row, int position) {
        // A row of -1 (NO_POSITION) means no selection, so nothing is scheduled.
        if (row == -1) return;
        MainActivity.scheduleRowLoad(activity, 3, new DeferredAction(this, row, 5));
    }
}
