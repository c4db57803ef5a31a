/*
 * Highlights the newly selected row of a Leanback list with the focused colour, then passes the
 * rest of the selection handling to the activity as a DeferredAction of kind 6 on row slot 0.
 */
package app.main.handlers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import app.tv.channels.DeferredAction;
import util.ViewUtils;

public class ItemSelectListener extends OnChildViewHolderSelectedListener {
    public final MainActivity activity;

    public ItemSelectListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder view, int position, int id) {
        // NO_POSITION means there is no selection, so nothing is tinted or scheduled.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ImageView imageView = view.itemView.findViewById(R.id.image_view);
        // Only the new row is tinted; nothing here restores the colour of the row that was
        // selected before.
        ViewUtils.tintImage(activity, R.color.rv_color_focused, imageView);
        TextView textView = view.itemView.findViewById(R.id.text_test);
        ViewUtils.tintText(activity, R.color.rv_color_focused, textView);
        MainActivity.scheduleRowLoad(activity, 0, new DeferredAction(this, position, 6));
    }
}
