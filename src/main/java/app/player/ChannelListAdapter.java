/*
 * Binds channel rows in the player's channel grid and switches playback to the clicked channel
 * through the owning PlayerFragment and its PlayerViewModel. bindItem stores a 1-based position on
 * each Channel and gives each row a key listener that carries the row index. setupBinding gives
 * each binding one focus listener. On click, the channel is selected first, so every later step
 * reads the new currentChannel.
 */
package app.player;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.util.List;

import adapters.BaseDataAdapter;
import app.channels.ChannelKeyListener;
import app.binding.ItemPlayerChannelBinding;
import app.tv.channels.SectionFocusListener;

public class ChannelListAdapter extends BaseDataAdapter {
    public final PlayerFragment fragment;

    public ChannelListAdapter(PlayerFragment playerFragment, List list, int i) {
        super(list, i);
        this.fragment = playerFragment;
    }

    @Override
    public void bindItem(Object item, int i, ViewDataBinding viewDataBinding) {
        Channel channel = (Channel) item;
        ItemPlayerChannelBinding binding = (ItemPlayerChannelBinding) viewDataBinding;
        // rv_position is 1-based: row 0 stores 1 and row 5 stores 6, the same value selectChannel
        // writes.
        channel.rv_position = i + 1;
        binding.channelItem.setOnKeyListener(new ChannelKeyListener(this, binding, i, 1));
    }

    @Override
    public void setupBinding(ViewDataBinding viewDataBinding) {
        ItemPlayerChannelBinding binding = (ItemPlayerChannelBinding) viewDataBinding;
        binding.channelItem.setOnFocusChangeListener(new SectionFocusListener(this, binding, 4));
    }

    @Override
    public void onItemClick(Object item, int i) {
        Channel channel = (Channel) item;
        // This must come first because it sets viewModel.currentChannel, which the
        // updateChannelInfo argument and loadEpgs read afterwards.
        this.fragment.viewModel.selectChannel(i);
        // The channel grid is hidden and the player buttons are shown. The buttons take focus
        // further down.
        this.fragment.controllerBinding.layoutPlayerButtons.setVisibility(View.VISIBLE);
        this.fragment.controllerBinding.channelsGrid.setVisibility(View.INVISIBLE);
        this.fragment.playCurrentChannel();
        this.fragment.updateChannelInfo(this.fragment.viewModel.currentChannel);
        this.fragment.controllerBinding.layoutPlayerButtons.requestFocus();
        this.fragment.updateCatchUpItems();
        this.fragment.viewModel.loadEpgs();
    }
}
