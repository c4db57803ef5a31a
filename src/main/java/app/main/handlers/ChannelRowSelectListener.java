/*
 * Reacts to a row selection by calling MainActivity.scheduleRowLoad with slot 1 and a
 * RowChangeAction built from this listener, the selected row and the constant 5.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.rows.RowChangeAction;
import com.obrizo.tv.screens.main.MainActivity;

public class ChannelRowSelectListener extends OnChildViewHolderSelectedListener {

  public final MainActivity activity;

  public ChannelRowSelectListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder, int row, int position) {
    // A row of -1 (NO_POSITION) means no selection, so nothing is scheduled.
    if (row == -1) return;
    MainActivity.scheduleRowLoad(activity, 1, new RowChangeAction(this, row, 5));
  }
}
