/*
 * Shows Channel items as InternetChannelItemBinding rows inside MainActivity. Binding gives each
 * channel a one-based rv_position, and each row gets a SectionFocusListener. A click plays
 * viewModel.channelList with the clicked channel. Reaching the end of the list asks the view model
 * for the next page, and listMode decides which kind of page is loaded.
 */
package app.main.handlers;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.main.MainActivity;

import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.InternetChannelItemBinding;
import app.tv.channels.SectionFocusListener;

public class ChannelAdapter extends BaseDataAdapter {
    public final MainActivity activity;

    public ChannelAdapter(final MainActivity activity, final List items, final int itemId) {
        super(items, itemId);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(final int itemPosition) {
        // A listMode of 0 pages internet channels; any other value pages the regular channel list.
        if(activity.viewModel.listMode==0) {
            activity.viewModel.loadNextInternetChannelPage();
        }else activity.viewModel.loadNextChannelPage();

    }

    @Override
    public void bindItem(final Object item, final int itemId, final ViewDataBinding binding) {
        final Channel channel = (Channel) item;
        final InternetChannelItemBinding binding2 = (InternetChannelItemBinding) binding;
        // The position is one-based, so the item at itemId 0 gets rv_position 1.
        channel.rv_position = itemId+1;


    }

    @Override
    public void setupBinding(final ViewDataBinding binding) {
        final InternetChannelItemBinding binding2 = (InternetChannelItemBinding) binding;
        binding2.channelLayout.setOnFocusChangeListener(new SectionFocusListener(this, binding2, 2));
    }

    @Override
    public void onItemClick(final Object item, final int itemId) {
        final Channel channel = (Channel) item;
        // The view model's channelList is played, not this adapter's own items, with the clicked
        // channel passed along with it.
        activity.playChannelList(activity.viewModel.channelList, channel, null, false, false);
    }
}
