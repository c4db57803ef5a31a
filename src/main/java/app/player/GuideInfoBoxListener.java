/*
 * Shows or clears the connection warning through the guide player activity's view model. A bad
 * connection sets infoBoxMessage to the current language's bad-internet text, and a restored
 * connection sets it to an empty string.
 */
package app.player;

import com.obrizo.tv.screens.player.GuidePlayerActivity;

import app.network.ConnectionCallback;
import app.main.handlers.ChannelsViewModel;

public class GuideInfoBoxListener implements ConnectionCallback {
	public final GuidePlayerActivity activity;

	public GuideInfoBoxListener(GuidePlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBadConnection() {
		ChannelsViewModel viewModel = activity.viewModel;
		viewModel.infoBoxMessage.set(viewModel.languageObservable.get().player.bad_internet_error);
	}

	@Override
	public void onConnectionRestored() {
		ChannelsViewModel viewModel = activity.viewModel;
		viewModel.infoBoxMessage.set("");
	}
}
