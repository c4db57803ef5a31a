/*
 * Handles PlayerViewModel request results, keyed by type. Type 0 publishes a fetched Epg on
 * selectedEpgLiveData, type 1 forwards an error to handleError, and any other type stores a
 * refreshed stream token in preferences and then publishes it on streamTokenLiveData.
 */
package app.player;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.response.ResponseRefreshToken;

public final class RefreshTokenCallback implements ae.b_2 {
    public final int type;
    public final PlayerViewModel viewModel;

    public RefreshTokenCallback(PlayerViewModel playerViewModel, int i) {
        this.type = i;
        this.viewModel = playerViewModel;
    }

    @Override // ae.b_2
    public final void e(Object value) {
        switch (this.type) {
            case 0:
                this.viewModel.selectedEpgLiveData.setValue((Epg) value);
                return;
            case 1:
                this.viewModel.handleError((Throwable) value, true);
                return;
            default:
                PlayerViewModel playerViewModel = this.viewModel;
                ResponseRefreshToken responseRefreshToken = (ResponseRefreshToken) value;
                // The token is saved before it is published, so getStreamToken already returns the
                // new value when observers react. apply updates the in-memory preferences at once
                // and writes to disk later.
                playerViewModel.repository.prefs.preferences.edit().putString("stream_token", responseRefreshToken.stream_token).apply();
                playerViewModel.streamTokenLiveData.setValue(responseRefreshToken.stream_token);
                return;
        }
    }
}
