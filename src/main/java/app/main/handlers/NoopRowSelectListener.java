package app.main.handlers;

import androidx.leanback.widget.o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * Selection events are accepted and ignored. The activity argument is not stored.
 */
public class NoopRowSelectListener extends o_2 {

  public NoopRowSelectListener(MainActivity activity) {
  }

  @Override
  public void a(RecyclerView parent, RecyclerView.a0_2 itemViewHolder, int row, int position) {
  }
}
