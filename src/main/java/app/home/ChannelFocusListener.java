/*
 * Highlights a home channel card while it has focus and restores it on blur, toggling the EPG
 * text's selected state. On gain it records the card's channel as the view model's focusedChannel.
 * Cards at positions 0 and 1 also get a kind 0 KeyHandler only while focused.
 */
package app.home;

import android.view.View;

import app.binding.ChannelItemBinding;

import com.obrizo.tv.models.model.Channel;
import com.planet_digital.tv.R;

/**
 *  Listener that triggers on channel focus change at HomeFragment.
 */
public final class ChannelFocusListener implements View.OnFocusChangeListener {

    public final ChannelAdapter adapter;
    public final ChannelItemBinding binding;
    public final int position;
    public final Channel channel;

    public ChannelFocusListener(ChannelAdapter adapter, ChannelItemBinding binding, int position, Channel channel) {
        this.adapter = adapter;
        this.binding = binding;
        this.position = position;
        this.channel = channel;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            binding.layoutBot.setBackgroundColor(adapter.home.getResources().getColor(R.color.colorPrimary));
            // Selection is what lets a marquee-ellipsized TextView scroll, so only the focused
            // card's EPG title moves.
            binding.txtEpgDescription.setSelected(true);
            // The grid has two rows, so positions 0 and 1 are the first column, where Left raises
            // exitGridEvent through KeyHandler.
            if (position == 0 || position == 1) {
                binding.cardView.setOnKeyListener(new KeyHandler(adapter, binding, 0));
            }
            // focusedChannel is set on gain only and never cleared on loss, so it keeps the last
            // focused channel.
            adapter.home.viewModel.focusedChannel = channel;
        } else {
            binding.layoutBot.setBackgroundColor(adapter.home.getResources().getColor(R.color.white));
            binding.txtEpgDescription.setSelected(false);
            // Clearing the listener on blur removes the one added on gain, so only a focused
            // first-column card intercepts keys.
            binding.cardView.setOnKeyListener(null);
        }
    }
}
