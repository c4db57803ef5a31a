/*
 * Handles D-pad right on a channel row in the player: it hides the channel grid, shows the
 * player's button row, moves focus there and consumes the key.
 */
package app.channels;

import android.view.KeyEvent;
import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

import app.binding.ItemPlayerChannelBinding;
import app.player.ChannelListAdapter;

/**
 * Keys on a row of the player's channel list: right leaves the list for the player's controls.
 */
public final class ChannelKeyListener implements View.OnKeyListener {
    public final ChannelListAdapter adapter;
    public final ItemPlayerChannelBinding binding;
    public final int position;
    public final int kind;

    public ChannelKeyListener(ChannelListAdapter adapter, ItemPlayerChannelBinding binding, int position, int kind) {
        this.adapter = adapter;
        this.binding = binding;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key-up events and every other key return false, so the list's normal navigation still
        // handles them. Acting only on the press of right keeps one key stroke from acting twice.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        PlayerFragment fragment = adapter.fragment;
        fragment.controllerBinding.channelsGrid.setVisibility(View.INVISIBLE);
        fragment.controllerBinding.layoutPlayerButtons.setVisibility(View.VISIBLE);
        fragment.controllerBinding.layoutPlayerButtons.requestFocus();
        return true;
    }
}
