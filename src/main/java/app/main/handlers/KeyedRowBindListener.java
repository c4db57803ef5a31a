/*
 * On selection, tints the selected item's image and label with the focused colour, then acts on
 * the selected category's key. Key 6 gets a click handler that opens a dialog, and key 2 gets one
 * that opens the PIN dialog. Key 1 or row 3 sets menuState to 3, and other keys except 6 set it to
 * 0. Every selection then schedules a row load with slot 0 and a RowChangeAction carrying the
 * constant 6.
 */
package app.main.handlers;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.rows.RowChangeAction;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.pin.PinPopActivity;
import com.planet_digital.tv.R;

public class KeyedRowBindListener extends OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public KeyedRowBindListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder, int row, int position) {
        if (row == -1) return;

        ((ImageView) itemViewHolder.itemView.findViewById(R.id.image_view)).setColorFilter(
                activity.getResources().getColor(
                        R.color.rv_color_focused));
        ((TextView) itemViewHolder.itemView.findViewById(R.id.text_test)).setTextColor(activity.getResources().getColor(
                R.color.rv_color_focused));

        // The row must be a valid index into categoriesEvent's list, or get throws; the list is
        // read again for each key check.
        if (activity.viewModel.categoriesEvent.getValue().get(row).key == 6) {
            // MainClickHandler case 2 opens DialogActivity with dialog_type 1 and request code
            // 5555.
            itemViewHolder.itemView.setOnClickListener(new MainClickHandler(this, 2));
        } else if (activity.viewModel.categoriesEvent.getValue().get(row).key == 1 || row == 3) {
            activity.viewModel.menuState.f(3);
        } else {
            activity.viewModel.menuState.f(0);
        }

        // The change-PIN entry opens the PIN dialog in its change mode.
        if (activity.viewModel.categoriesEvent.getValue().get(row).key == 2) {
            itemViewHolder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, PinPopActivity.class).putExtra("type", 2)));
        }

        // Runs for every selected row, after the click and menu-state changes above.
        MainActivity.scheduleRowLoad(activity, 0, new RowChangeAction(this, row, 6));
    }
}
