/*
 * Keeps the selected row's remove_internet_channel view in activity.topNavView. Each selection
 * first hides the view kept before. Then, while recyclerFirst's selected position is 0 or 1, the
 * new view is shown only if the channel at viewModel.selectedIndex is an internet channel. That
 * same flag is also passed to internetChannelSelected.f.
 */
package app.main.handlers;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

// Shows the remove button of the selected row when the current channel is an internet channel
public class InternetChannelRowListener extends OnChildViewHolderSelectedListener {
    public final MainActivity activity;
    public InternetChannelRowListener(final MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(final RecyclerView parent, final RecyclerView.ViewHolder itemViewHolder, final int position, final int subposition) {
        if (activity.topNavView != null) {
            activity.topNavView.setAlpha(0f);
        }
        if(position!=-1){
            // The view is stored whatever the first row's position is, so the next selection
            // change hides it.
            activity.topNavView = itemViewHolder.itemView.findViewById(R.id.remove_internet_channel);
            if(activity.binding.recyclerFirst.getSelectedPosition()==0||activity.binding.recyclerFirst.getSelectedPosition()==1) {
                // Visibility follows the channel at the view model's selectedIndex, not the
                // position of this row.
                activity.topNavView.setAlpha(activity.viewModel.channelList.get(activity.viewModel.selectedIndex).internet_channel ? 1f:0f);
                activity.viewModel.internetChannelSelected.f(activity.viewModel.channelList.get(activity.viewModel.selectedIndex).internet_channel);
            }
        }
    }
}
