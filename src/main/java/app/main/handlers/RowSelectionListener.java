/*
 * A mode of 1 stores the selected item in activity.headerView, and any other mode stores it in
 * activity.footerView. ViewUtils.updateSelectedView receives both the previously stored view and
 * the new one before the stored view is replaced. Each selection also sets a new RowKeyListener on
 * the item.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import util.ViewUtils;

// Remembers the selected item view for the given mode and attaches a key listener to it
public class RowSelectionListener extends OnChildViewHolderSelectedListener {
    public final MainActivity activity;
    public final int mode;

    public RowSelectionListener(final MainActivity activity, final int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChildViewHolderSelected(final RecyclerView parent, final RecyclerView.ViewHolder itemViewHolder, final int position, final int subposition) {
        if (position != -1) {

            if (mode == 1) {
                ViewUtils.updateSelectedView(activity.headerView, itemViewHolder.itemView);
                activity.headerView = itemViewHolder.itemView;
            } else {
                ViewUtils.updateSelectedView(activity.footerView, itemViewHolder.itemView);
                activity.footerView = itemViewHolder.itemView;
            }

            // The key listener is set again on each selection, so it carries the current holder
            // and position.
            itemViewHolder.itemView.setOnKeyListener(new RowKeyListener(this, mode, itemViewHolder, position));
        }

    }

}
