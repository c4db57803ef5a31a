/*
 * Reflects connection state in the player's info box. A bad connection passes the localized
 * bad-internet text to viewModel.infoBoxMessage, and a restored connection resets that message to
 * an empty string.
 */
package app.player;

import com.obrizo.tv.screens.player.PlayerFragment;

import app.network.ConnectionCallback;

public class InfoBoxCallback implements ConnectionCallback {
    public final PlayerFragment fragment;

    public InfoBoxCallback(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public void onBadConnection() {
        this.fragment.viewModel.infoBoxMessage.f(this.fragment.viewModel.languageObservable.q.player.bad_internet_error);
    }

    @Override
    public void onConnectionRestored() {
        androidx.databinding.k_2 infoBoxMessage = this.fragment.viewModel.infoBoxMessage;
        // q is assigned and d() is called only when q does not already hold that same empty string
        // object, so repeated restores skip both.
        if ("" != infoBoxMessage.q) {
            infoBoxMessage.q = "";
            infoBoxMessage.d();
        }
    }
}
