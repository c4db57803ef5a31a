/*
 * Fills the view model's channelsByCategory map from a channel list. Every known category gets a
 * fresh list, and each channel is appended under each of its category ids and under fixed keys for
 * favourites and catch-up. Two more keys point at the full channel list.
 */
package app.main.handlers;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the channels by category, favourites, catch-up and the full list.
 */
public final class ChannelCategoryIndexer implements ae.a_2 {
    public final ChannelsViewModel viewModel;
    public final List<TvChannel> channels;

    public ChannelCategoryIndexer(ChannelsViewModel viewModel, List<TvChannel> channels) {
        this.viewModel = viewModel;
        this.channels = channels;
    }

    @Override
    public void run() {
        // categoriesEvent must already hold a list; each known category id is rebuilt from an
        // empty list.
        for (TvChannelCategory category : viewModel.categoriesEvent.getValue()) {
            viewModel.channelsByCategory.put(category.id, new ArrayList<Channel>());
        }
        for (TvChannel channel : channels) {
            for (String str : channel.category_ids) {
                // Ids are parsed as longs, so a non-numeric id throws; an unknown id gets a new
                // list, e.g. ids "3" and "9" with only 3 known put the channel in 3's list and in
                // a new list under 9.
                List<Channel> list = viewModel.channelsByCategory.get(Long.parseLong(str));
                if (list == null) {
                    list = new ArrayList<Channel>();
                }
                list.add(channel);
                // The put is needed because the list may have just been created.
                viewModel.channelsByCategory.put(Long.parseLong(str), list);
            }
            if (channel.favorite) {
                List<Channel> list2 = viewModel.channelsByCategory.get(2147483645L);
                if (list2 == null) {
                    list2 = new ArrayList<Channel>();
                }
                list2.add(channel);
                viewModel.channelsByCategory.put(2147483645L, list2);
            }
            if (channel.hasCatchUp()) {
                List<Channel> arrayList = viewModel.channelsByCategory.get(2147483647L);
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                arrayList.add(channel);
                viewModel.channelsByCategory.put(2147483647L, arrayList);
            }
        }
        // Both keys map to the same channelList instance rather than to copies.
        viewModel.channelsByCategory.put(0L, viewModel.channelList);
        viewModel.channelsByCategory.put(2147483646L, viewModel.channelList);
    }
}
