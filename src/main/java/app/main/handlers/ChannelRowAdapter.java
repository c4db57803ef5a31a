/*
 * Keeps the activity's highlighted view in step with a Leanback row's selection, storing each
 * newly selected item view as the activity's content view and giving it a KeyHandler built with
 * code 1.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.home.KeyHandler;

import com.obrizo.tv.screens.main.MainActivity;

import util.ViewUtils;

public class ChannelRowAdapter extends OnChildViewHolderSelectedListener {
    public final MainActivity activity;

    public ChannelRowAdapter(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder viewHolder, int position,
                                          int subposition) {
        // -1 means nothing is selected
        if (position == -1) {
            return;
        }
        // Must run before the assignment below, because it needs the previously highlighted view
        // that contentView still holds.
        ViewUtils.updateSelectedView(activity.contentView, viewHolder.itemView);
        activity.contentView = viewHolder.itemView;
        viewHolder.itemView.setOnKeyListener(new KeyHandler(this, viewHolder, 1));
    }
}
