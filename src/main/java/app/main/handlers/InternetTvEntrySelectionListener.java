/*
 * Reacts to a new selection in the internet TV row: the selected item's image and label are tinted
 * with the focused colour. MainActivity then schedules an ImageRowAction for that position with
 * code 3.
 */
package app.main.handlers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import app.actions.ImageRowAction;
import util.ViewUtils;

public class InternetTvEntrySelectionListener extends OnChildViewHolderSelectedListener {


    /**
     * Supplies the context for the colour lookups and is also handed to scheduleRowLoad, with 0 as
     * its second argument.
     */
    public final MainActivity activity;

    public InternetTvEntrySelectionListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(final RecyclerView parent, final RecyclerView.ViewHolder itemViewHolder, final int position,
                                              final int subposition) {
        // Position -1 means no item is selected and the view holder can be null.
        if (position != -1) {
            // The layout must contain image_view and text_test. Both get the focused colour before
            // the row update is scheduled.
            ImageView focused = itemViewHolder.itemView.findViewById(R.id.image_view);

            ViewUtils.tintImage(activity, R.color.rv_color_focused, focused);
            TextView textView = itemViewHolder.itemView.findViewById(R.id.text_test);
            ViewUtils.tintText(activity, R.color.rv_color_focused, textView);

            // Action code 3 sets this listener apart from the other image-row listeners, which
            // pass 2 and 6.
            MainActivity.scheduleRowLoad(activity, 0, new ImageRowAction(this, position, 3));
        }
    }
}
