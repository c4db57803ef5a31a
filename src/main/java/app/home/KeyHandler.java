package app.home;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChannelItemBinding;
import app.main.handlers.ChildSelectedListener;
import app.util.KeyCodes;

import com.obrizo.tv.screens.main.MainActivity;

import java.util.Objects;

/**
 * Kind 0 takes a ChannelAdapter and a ChannelItemBinding. Kind 1 takes a ChildSelectedListener and
 * a ViewHolder. Any other kind takes a RowSelectionListener and a ViewHolder. Passing the wrong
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
                // On key-down, Select clicks the card and Left raises the exit-grid event. Other
                // keys are passed on so normal focus movement still works.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (KeyCodes.isSelectKey(keyCode)) {
                        channelItemBinding.channelCard.performClick();
                    } else if (KeyCodes.isLeftKey(keyCode)) {
                        channelAdapter.home.viewModel.exitGridEvent.k(null);
                    } else {
                        handled = false;
                    }
                }
                return handled;
            }
            case 1: {
                ChildSelectedListener childSelectedListener = (ChildSelectedListener) this.first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.second;
                MainActivity mainActivity = childSelectedListener.activity;
                int initialIndex = MainActivity.INITIAL_INDEX;
                Objects.requireNonNull(mainActivity);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Down moves focus into the content row when it is visible (0 is
                    // View.VISIBLE).
                    if (KeyCodes.isDownKey(keyCode)
                            && childSelectedListener.activity.binding.contentRow.getVisibility() == 0
                            && childSelectedListener.activity.binding.contentRow.getVisibility() == 0) {
                        childSelectedListener.activity.binding.contentRow.requestFocus();
                    } else if (!childSelectedListener.activity.stateFlags.get(0).booleanValue() || !KeyCodes.isDownKey(keyCode)) {
                        if (KeyCodes.isLeftKey(keyCode)) {
                            MainActivity activity = childSelectedListener.activity;
                            // Left jumps to the menu bar only when the menu state is 7, and in
                            // that case the key is consumed.
                            if (activity.viewModel.menuState.q == 7) {
                                activity.binding.menuBar.requestFocus();
                                return handled;
                            }
                        }
                        // Select clicks the item, but the event is still reported as unhandled.
                        if (KeyCodes.isSelectKey(keyCode)) {
                            viewHolder.itemView.performClick();
                        }
                        handled = false;
                    }
                }
                return handled;
            }
            default: {
                MainActivity.RowSelectionListener listener = (MainActivity.RowSelectionListener) this.first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.second;
                MainActivity mainActivity = listener.activity;
                int initialIndex = MainActivity.INITIAL_INDEX;
                Objects.requireNonNull(mainActivity);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Down and Select act on key-down but are never consumed there, while key-up
                    // stays consumed.
                    if (KeyCodes.isDownKey(keyCode)) {
                        MainActivity.handleRowKey(listener.activity);
                    }
                    if (KeyCodes.isSelectKey(keyCode)) {
                        viewHolder.itemView.performClick();
                    }
                    handled = false;
                }
                return handled;
            }
        }
    }
}
