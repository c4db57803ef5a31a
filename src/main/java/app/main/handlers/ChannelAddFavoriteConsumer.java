/*
 * Runs after an add-favourite request succeeds. It first marks the category, if any, then the
 * channel, shows the server's message unless a particular category is selected, and finally
 * appends the returned item to the view model's cached favourites.
 */
package app.main.handlers;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddFavorite;

import java.util.ArrayList;
import java.util.List;

/**
 * Success handler for adding a favourite: the counterpart of EventRowMapper's removal. The channel
 * and its favourites entry are marked, and the added item joins the favourites cached under
 * 2147483645.
 */
public final class ChannelAddFavoriteConsumer implements ae.b_2 {
    public final ChannelsViewModel viewModel;
    public final Channel channel;
    public final TvChannelCategory category;
    public final int kind;

    public ChannelAddFavoriteConsumer(ChannelsViewModel viewModel, Channel channel, TvChannelCategory category, int kind) {
        this.viewModel = viewModel;
        this.channel = channel;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public void e(Object obj) {
        ResponseAddFavorite favorite = (ResponseAddFavorite) obj;
        // The category is optional; when it is null, only the channel is marked.
        if (category != null) {
            category.is_added = true;
            category.checkBoxChecked.f(true);
        }
        channel.isFavorite.f(true);
        channel.favorite = true;
        // No message is posted while category 2147483644 is the selected one.
        if (viewModel.selectedCategory.id != 2147483644L) {
            viewModel.messageEvent.setValue(favorite.message);
        }
        // Radios are never added to the cache, and a response without an item adds nothing.
        if (!(channel instanceof Radio) && favorite.item != null) {
            List list = viewModel.channelsByCategory.get(2147483645L);
            // When the favourites key has no list yet, a new one is created and stored, so the
            // first favourite still lands in the cache.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(favorite.item);
            viewModel.channelsByCategory.put(2147483645L, list);
        }
    }
}
