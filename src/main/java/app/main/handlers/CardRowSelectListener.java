/*
 * Reacts to a selection change in a Leanback row by passing the selected row index to
 * MainActivity.scheduleRowLoad, with slot 2 and a RowUpdateAction built from this listener, the
 * row and the constant 4.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.rows.RowUpdateAction;
import com.obrizo.tv.screens.main.MainActivity;

public class CardRowSelectListener extends OnChildViewHolderSelectedListener {

  public final MainActivity activity;

  public CardRowSelectListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder, int row, int position) {
    // RecyclerView reports -1 (NO_POSITION) when nothing is selected, and no load is scheduled
    // then.
    if (row == -1) return;
    MainActivity.scheduleRowLoad(activity, 2, new RowUpdateAction(this, row, 4));
  }
}
