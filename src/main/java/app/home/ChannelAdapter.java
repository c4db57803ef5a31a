/*
 * Binds each home channel card. It points down-focus at the grid for the last card, shows the
 * current EPG title or the language's no-information text, and attaches a ChannelFocusListener
 * that carries the card's position and channel. A click only fires the view model's
 * channelClickEvent.
 */
package app.home;

import android.view.View;

import adapters.BaseDataAdapter;
import app.binding.ChannelItemBinding;

import com.obrizo.tv.models.model.Channel;
import com.planet_digital.tv.R;

import java.util.List;

/**
 * Adapter used to show list of channels.
 **/
public class ChannelAdapter extends BaseDataAdapter<Channel, ChannelItemBinding> {

    public final HomeFragment home;

    public ChannelAdapter(HomeFragment home, List<Channel> channels, int itemLayout) {
        super(channels, itemLayout);
        this.home = home;
    }

    @Override
    public void bindItem(Channel item, int position, ChannelItemBinding binding) {
        // Only the last position points down at the grid; every other position resets to NO_ID so
        // no earlier value stays on the binding.
        if (position == home.channelAdapter.getItemCount() - 1) {
            binding.cardView.setNextFocusDownId(R.id.grid_view);
        } else {
            binding.cardView.setNextFocusDownId(View.NO_ID);
        }
        binding.txtEpgDescription.setText(item.hasCurrentEpg() ? item.current_epg.title : home.viewModel.languageObservable.q.home.no_information);
        binding.cardView.setOnFocusChangeListener(new ChannelFocusListener(this, binding, position, item));
    }

    @Override
    public void onItemClick(Channel item, int position) {
        // The event carries null, so neither the clicked item nor its position is passed on here.
        home.viewModel.channelClickEvent.setValue(null);
    }

}
