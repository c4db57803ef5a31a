/*
 * Applies a channel list result to a ChannelsViewModel, with two constructor flags choosing the
 * path. In refresh mode only the initial case touches the model: it publishes a copy of the list,
 * passes 1 to contentState and shows the no-channels label. Otherwise a non-empty list is
 * published, stored and handed to ChannelCategoryIndexer, and an empty one passes 1 to
 * contentState. Every path ends by passing false to processing.
 */
package app.main.handlers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ChannelsListConsumer implements ae.b_2 {
    public final ChannelsViewModel viewModel;
    public final boolean refresh;
    public final boolean initial;

    public ChannelsListConsumer(ChannelsViewModel channelsViewModel, boolean z, boolean z2) {
        this.viewModel = channelsViewModel;
        this.refresh = z;
        this.initial = z2;
    }

    @Override
    public final void e(Object channelsListUpdateCommand) {
        ChannelsViewModel viewModel = this.viewModel;
        boolean refresh = this.refresh;
        boolean initial = this.initial;
        List channels = (List) channelsListUpdateCommand;
        Objects.requireNonNull(viewModel);
        if (refresh) {
            if (initial) {
                viewModel.channelsEvent.setValue(new ArrayList<>(channels));
                viewModel.contentState.f(1);
                viewModel.emptyMessage.setValue(viewModel.languageObservable.q.channels.no_channels_label);
                viewModel.emptyVisible.f(true);
            }
        } else if (channels.size() > 0) {
            if (initial) {
                viewModel.channelsEvent.setValue(new ArrayList<>(channels));
                viewModel.contentState.f(2);
            }
            // channelList keeps the incoming list itself, while channelsEvent got a copy, so later
            // changes to that list reach only channelList.
            viewModel.channelList = channels;
            ChannelCategoryIndexer channelCategoryIndexer = new ChannelCategoryIndexer(viewModel, channels);

            new fe.d(channelCategoryIndexer).h(ue.a_2.c).d(wd.b_2.a()).e(new PendingActionRunnable(viewModel, 1));
        } else {
            viewModel.contentState.f(1);
        }
        viewModel.processing.f(false);
    }
}
