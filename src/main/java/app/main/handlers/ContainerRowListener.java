/*
 * Runs on each selection change in a container row. It first hides whatever view
 * activity.sideNavView last held. When recyclerFirst's selected position is 2, it stores and shows
 * the selected row's remove_container view. For first-row positions 0 to 2 it hands a RowAction to
 * MainActivity.scheduleRowLoad.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import app.actions.RowAction;

// Shows the remove button of the selected container row
public class ContainerRowListener extends OnChildViewHolderSelectedListener {
    public final MainActivity activity;
    public ContainerRowListener(final MainActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onChildViewHolderSelected(final RecyclerView parent, final RecyclerView.ViewHolder itemViewHolder, final int position, final int subposition) {
        // The earlier row's button is hidden before anything else, so it does not stay visible
        // once the selection moves.
        if (activity.sideNavView != null) {
            activity.sideNavView.setAlpha(0f);
        }
        // A position of -1 means no item is selected, and then only the hiding above takes effect.
        if(position!=-1){
            if(activity.binding.recyclerFirst.getSelectedPosition()==2) {
                activity.sideNavView = itemViewHolder.itemView.findViewById(R.id.remove_container);
                // The null check covers row layouts that have no remove_container view.
                if(activity.sideNavView !=null) activity.sideNavView.setAlpha(1f);
            }

            // Positions 0, 1 and 2 all schedule the load, so position 2 both shows the button and
            // loads.
            if((activity.binding.recyclerFirst.getSelectedPosition()==0|| activity.binding.recyclerFirst.getSelectedPosition()==1||
                    activity.binding.recyclerFirst.getSelectedPosition()==2)) {
                MainActivity.scheduleRowLoad(activity, 1,
                        new RowAction(this, position, 3));
            }
        }
    }
}
