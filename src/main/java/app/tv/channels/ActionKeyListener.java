/*
 * Handles key events for two kinds of owner. Kind 0 treats the owner as a CategoryAdapter from the
 * add-channels screen, and any other kind treats it as the PlayerFragment. The owner is cast to
 * that type on every key event.
 */
package app.tv.channels;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

import util.KeyUtils;
import y4.v;

public final class ActionKeyListener implements View.OnKeyListener {
    public final Object owner;
    public final int kind;

    public ActionKeyListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only kind 0 is the category branch. Any other value casts the owner to PlayerFragment,
        // so a kind that doesn't match its owner throws ClassCastException.
        switch (this.kind) {
            case 0: {
                CategoryAdapter adapter = (CategoryAdapter) this.owner;
                // Consumes everything but key-down; right is blocked while auto focus is off.
                return event.getAction() != KeyEvent.ACTION_DOWN
                        || KeyUtils.isRightKey(keyCode) && !adapter.fragment.autoFocus;
            }
            default: {
                PlayerFragment fragment = (PlayerFragment) this.owner;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!KeyUtils.isSelectKey(keyCode)) {
                        return false;
                    }
                    // The first path needs both f() to return 1 and an active network. If either
                    // is missing, a click on the play/pause layout is simulated instead.
                    if (((v) fragment.playerWrapper.x).f() == 1 && ((ConnectivityManager) fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                        fragment.playerWrapper.W();
                    } else {
                        fragment.controllerBinding.layoutPlayPause.performClick();
                    }
                }
                // Key-up and other non-down actions are consumed as well, so only non-select
                // key-downs return false.
                return true;
            }
        }
    }
}
