/*
 * Runs the work of a settled middle-row selection on the main screen's view model, reached through
 * the listener given as target: kind 2 picks the EPG day at index, and any other kind records the
 * internet TV item at index and, for channels or movies, also asks for that item's categories.
 */
package app.actions;

import com.obrizo.tv.models.model.Channel;

import app.main.handlers.ChannelsViewModel;
import app.main.handlers.ContainerRowListener;
import app.main.handlers.MainDataConsumer;
import app.main.handlers.ResponseHandler;
import app.main.handlers.SecondRowSelectionListener;

/**
 * The work of a selection in a middle row: kind 2 picks an EPG day, kind 3 an entry of the internet
 * TV list (a channel, a movie or an M3U list, by the open internet TV entry).
 */
public final class RowAction implements Runnable {
    public final Object target;
    public final int index;
    public final int kind;

    public RowAction(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((SecondRowSelectionListener) target).activity.viewModel.selectEpgDay(index);
                return;
            default: {
                // Every kind but 2 comes here and needs a ContainerRowListener target.
                ContainerRowListener listener = (ContainerRowListener) target;
                ChannelsViewModel viewModel = listener.activity.viewModel;
                // The open internet TV entry is read from the first grid at run time: 0 channels,
                // 1 movies, 2 M3U lists.
                int entry = listener.activity.binding.recyclerFirst.getSelectedPosition();
                viewModel.selectedIndex = index;
                if (entry == 2) {
                    viewModel.selectedM3uListIndex = index;
                    viewModel.selectedM3uList = viewModel.m3uEvent.getValue().get(index);
                    return;
                }
                // The chosen channel's categories come back with the favourites entry first.
                Channel channel;
                // Any entry other than 0 or 2 is treated as the movies list.
                if (entry == 0) {
                    // channelList and secondaryChannels point at the same list object, not copies,
                    // so a later clear of it reaches both.
                    viewModel.channelList = viewModel.allInternetChannels;
                    viewModel.secondaryChannels = viewModel.allInternetChannels;
                    viewModel.secondaryChannelIndex = index;
                    channel = viewModel.allInternetChannels.get(index);
                    viewModel.disposables.a(viewModel.repository.getChannelCategories(channel.id).g(new ResponseHandler(viewModel, 3), new MainDataConsumer(viewModel, 14)));
                } else {
                    viewModel.channelList = viewModel.allM3uChannels;
                    viewModel.selectedM3uChannelIndex = index;
                    channel = viewModel.allM3uChannels.get(index);
                    viewModel.disposables.a(viewModel.repository.getChannelCategories(channel.id).g(new ResponseHandler(viewModel, 12), new MainDataConsumer(viewModel, 14)));
                }
                return;
            }
        }
    }
}
