/*
 * For each real selection in the first row, passes a DeferredAction built from the position to
 * MainActivity.scheduleRowLoad, with 1 as its second argument. A position of -1 (no selection) is
 * ignored.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.tv.channels.DeferredAction;

public class FirstRowSelectionListener extends OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public FirstRowSelectionListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(final RecyclerView parent, final RecyclerView.ViewHolder itemViewHolder, final int position, final int subposition) {
        if (position != -1) {
            MainActivity.scheduleRowLoad(activity, 1, new DeferredAction(this, position, 2));
        }
    }
}
