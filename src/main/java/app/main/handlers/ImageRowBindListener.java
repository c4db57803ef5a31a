/*
 * On selection, tints the selected item's image and label with the focused colour, then schedules
 * a row load through MainActivity.scheduleRowLoad with slot 0 and a DeferredAction carrying this
 * listener, the row and the constant 4.
 */
package app.main.handlers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.channels.DeferredAction;
import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

public class ImageRowBindListener extends OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public ImageRowBindListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder, int row, int position) {
        // Returning on -1 (NO_POSITION) also keeps the view lookups below from running when
        // nothing is selected.
        if (row == -1) return;

        ((ImageView) itemViewHolder.itemView.findViewById(R.id.image_view)).setColorFilter(
                activity.getResources().getColor(
                        R.color.rv_color_focused));
        ((TextView) itemViewHolder.itemView.findViewById(R.id.text_test)).setTextColor(
                activity
                        .getResources()
                        .getColor(R.color.rv_color_focused));

        // Scheduling comes after the tint, so the highlight shows before any deferred work runs.
        MainActivity.scheduleRowLoad(activity, 0, new DeferredAction(this, row, 4));
    }
}
