/*
 * Takes a MainActivity but keeps no reference to it, and does nothing when the selection changes.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

public class NoOpRowSelectionListener extends OnChildViewHolderSelectedListener {
    public NoOpRowSelectionListener(final MainActivity activity) {
        super();
    }

    @Override
    public void onChildViewHolderSelected(final RecyclerView parent, final RecyclerView.ViewHolder itemViewHolder, final int position, final int subposition) {
    }
}
