/*
 * Key listener shared by three kinds of item view, with kind choosing the casts and the behaviour:
 * first-column home channel cards, ChannelRowAdapter items and EPG row items in MainActivity. Only
 * ACTION_DOWN events are interpreted, and every branch returns key-up events as handled. Select
 * clicks the card or item view, while Left and Down move focus, raise exitGridEvent or call
 * MainActivity.handleRowKey, depending on the branch.
 */
package app.home;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChannelItemBinding;
import app.main.handlers.ChannelRowAdapter;
import util.KeyUtils;

import com.obrizo.tv.screens.main.MainActivity;

import java.util.Objects;

/**
 * Kind 0 takes a ChannelAdapter and a ChannelItemBinding. Kind 1 takes a ChannelRowAdapter and
 * a ViewHolder. Any other kind takes the MainActivity of an EPG row and a ViewHolder. Passing the wrong
 * pair throws ClassCastException.
 */
public final class KeyHandler implements View.OnKeyListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public KeyHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-up events stay consumed unless a branch below clears this
        boolean handled = true;
        switch (this.kind) {
            case 0: {
                ChannelAdapter channelAdapter = (ChannelAdapter) this.first;
                ChannelItemBinding channelItemBinding = (ChannelItemBinding) this.second;
                Objects.requireNonNull(channelAdapter);
                // Only Select and Left are consumed on key down; any other key returns false so
                // the view's default handling still runs.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (KeyUtils.isSelectKey(keyCode)) {
                        channelItemBinding.cardView.performClick();
                    } else if (KeyUtils.isLeftKey(keyCode)) {
                        // HomeFragment observes exitGridEvent and moves focus to the navigation
                        // menu.
                        channelAdapter.home.viewModel.exitGridEvent.setValue(null);
                    } else {
                        handled = false;
                    }
                }
                return handled;
            }
            case 1: {
                ChannelRowAdapter childSelectedListener = (ChannelRowAdapter) this.first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.second;
                MainActivity mainActivity = childSelectedListener.activity;
                Objects.requireNonNull(mainActivity);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Down moves focus into the content row when it is visible.
                    if (KeyUtils.isDownKey(keyCode)
                            && childSelectedListener.activity.binding.actionButton.getVisibility() == View.VISIBLE) {
                        childSelectedListener.activity.binding.actionButton.requestFocus();
                    } else if (!childSelectedListener.activity.loadedFlags.get(0) || !KeyUtils.isDownKey(keyCode)) {
                        if (KeyUtils.isLeftKey(keyCode)) {
                            MainActivity activity = childSelectedListener.activity;
                            // With currentSection at 7, Left is consumed and focus jumps to the
                            // navigation menu; in any other section Left falls through unconsumed.
                            if (activity.viewModel.currentSection.q == 7) {
                                activity.binding.recyclerNavigation.requestFocus();
                                return handled;
                            }
                        }
                        if (KeyUtils.isSelectKey(keyCode)) {
                            viewHolder.itemView.performClick();
                        }
                        // After a Select click, the key is still reported as unhandled.
                        handled = false;
                    }
                }
                return handled;
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.second;
                Objects.requireNonNull(mainActivity);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (KeyUtils.isDownKey(keyCode)) {
                        // Down is passed to handleRowKey but is still reported as unhandled, like
                        // every other key down here, so the view's default handling also receives
                        // it.
                        MainActivity.handleRowKey(mainActivity);
                    }
                    if (KeyUtils.isSelectKey(keyCode)) {
                        viewHolder.itemView.performClick();
                    }
                    handled = false;
                }
                return handled;
            }
        }
    }
}
