/*
 * Binds channel rows in the main screen list, attaches focus handling to each row, and on a click
 * plays the whole current channel list starting from the clicked channel.
 */
package app.main.handlers;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.main.MainActivity;

import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.ChannelListItemBinding;
import app.tv.channels.ChannelFocusListener;

public class ChannelListAdapter extends BaseDataAdapter {
    public final MainActivity activity;

    public ChannelListAdapter(MainActivity activity, List<Channel> items, int layoutId) {
        super(items, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindItem(Object item, int position, ViewDataBinding binding) {
        Channel channel = (Channel) item;
        ChannelListItemBinding itemBinding = (ChannelListItemBinding) binding;
        // Stores a 1-based row number on the channel, so position 0 gives rv_position 1.
        channel.rv_position = position + 1;
    }

    @Override
    public void setupBinding(ViewDataBinding binding) {
        ChannelListItemBinding itemBinding = (ChannelListItemBinding) binding;
        // The focus listener is set once for each created binding, not for each bound item, and
        // always with kind 1.
        itemBinding.container.setOnFocusChangeListener(new ChannelFocusListener(this, itemBinding, 1));
    }

    @Override
    public void onItemClick(Object item, int position) {
        Channel channel = (Channel) item;
        MainActivity activity = this.activity;
        // 2147483646 is the id of the picture-in-picture category
        activity.playChannelList(activity.viewModel.channelsEvent.getValue(), channel, null, false, this.activity.viewModel.selectedCategory.id == 2147483646L);
    }
}
