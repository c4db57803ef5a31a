/*
 * For each real selection in the second row, passes a RowAction built from the position to
 * MainActivity.scheduleRowLoad, with 2 as its second argument. A position of -1 (no selection) is
 * ignored.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.actions.RowAction;

public class SecondRowSelectionListener extends OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public SecondRowSelectionListener(final MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChildViewHolderSelected(final RecyclerView parent, final RecyclerView.ViewHolder itemViewHolder, final int position, final int subposition) {
        if (position != -1) {
            MainActivity.scheduleRowLoad(activity, 2, new RowAction(this, position, 2));
        }



    }
}
