/*
 * Applies a home channel list result to a ChannelsViewModel. A non-empty list is stored in
 * homeChannelList and published to homeChannels as two separate copies. An empty list picks an
 * empty-state label and publishes an empty list. Both paths end by passing false to processing.
 */
package app.main.handlers;

import android.util.Log;

import com.obrizo.tv.dto.RequestChannels;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


public final class HomeChannelsConsumer implements ae.b_2 {
    public final ChannelsViewModel viewModel;
    public final boolean showNoChannels;
    public final RequestChannels request;

    public HomeChannelsConsumer(ChannelsViewModel channelsViewModel, boolean z, RequestChannels requestChannels) {
        this.viewModel = channelsViewModel;
        this.showNoChannels = z;
        this.request = requestChannels;
    }

    @Override
    public final void e(Object channelsListUpdatePlaceholder) {
        ChannelsViewModel channelsModel2 = this.viewModel;
        boolean noChannelsVisible = this.showNoChannels;
        RequestChannels requestChannels = this.request;
        List channels = (List) channelsListUpdatePlaceholder;
        Objects.requireNonNull(channelsModel2);
        if (channels.size() > 0) {
            Log.d("**com.arena**", "homeChannelsResponse");
            channelsModel2.homeChannelList = new ArrayList<>(channels);
            Objects.requireNonNull(channelsModel2.homeChannels);
            channelsModel2.homeChannels.setValue(new ArrayList<>(channels));
        } else {
            if (noChannelsVisible) {
                channelsModel2.emptyLabel.f(channelsModel2.languageObservable.q.home.no_channels_label);
            }
            // This check runs after the home label, so a filter of "2" replaces it with the
            // favorites label even when showNoChannels is set. A null filter would throw here, but
            // only for an empty result.
            if (requestChannels.filter.equals("2")) {
                channelsModel2.emptyLabel.f(channelsModel2.languageObservable.q.favorites.no_tv_channels);
            }
            channelsModel2.homeChannels.setValue(new ArrayList<>());
        }
        channelsModel2.processing.f(false);
    }
}
