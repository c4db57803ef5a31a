/*
 * A row selection listener that ignores every selection; the activity passed to it is not kept.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

public class NoopRowSelectListener extends OnChildViewHolderSelectedListener {

  public NoopRowSelectListener(MainActivity activity) {
  }

  @Override
  public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder, int row, int position) {
  }
}
