/*
 * Forwards each selection change in a Leanback row to the activity as a deferred SelectionAction
 * of kind 7 on row slot 1, carrying the selected position.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.tv.menu.SelectionAction;

public class ChildSelectListener extends OnChildViewHolderSelectedListener {
    public final MainActivity activity;

    public ChildSelectListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder view, int position, int id) {
        // NO_POSITION (-1) arrives when nothing is selected, so nothing is scheduled.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        MainActivity.scheduleRowLoad(activity, 1, new SelectionAction(this, position, 7));
    }
}
