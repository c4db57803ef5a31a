package mappers;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.TvChannel;

import java.util.ArrayList;
import java.util.List;

import app.main.handlers.ChannelsViewModel;

/**
 * A success consumer that carries one value from the request: kind 2 the stored locked category
 * ids for a channel search, kind 3 the id of an internet channel being added.
 */
public final class TaggedConsumer implements ae.b_2 {
    public final ChannelsViewModel viewModel;
    public final Object tag;
    public final int kind;

    public TaggedConsumer(ChannelsViewModel viewModel, Object tag, int kind) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void e(Object value) {
        switch (kind) {
            case 2: {
                List<Long> lockedIds = (List<Long>) tag;
                List<TvChannel> channels = new ArrayList<>();
                // A channel in any locked category is left out of the results.
                for (TvChannel channel : (List<TvChannel>) value) {
                    boolean locked = false;
                    for (Long id : lockedIds) {
                        if (channel.category_ids != null && channel.category_ids.contains(String.valueOf(id))) {
                            locked = true;
                        }
                    }
                    if (!locked) {
                        channels.add(channel);
                    }
                }
                viewModel.searchResponse.channels = channels;
                viewModel.channelsEvent.setValue(new ArrayList<Channel>(channels));
                viewModel.processing.set(false);
                return;
            }
            default:
                viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.internet_channels.add_channels.success_msg);
                viewModel.processing.set(false);
                return;
        }
    }
}
