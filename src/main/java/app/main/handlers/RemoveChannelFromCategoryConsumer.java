/*
 * Updates a channel category after a category response: the category's checkbox is passed false,
 * is_added is cleared, and the channel in the response is taken out of the view model's
 * per-category list.
 */
package app.main.handlers;

import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddChannelToCategory;

import java.util.List;
import java.util.Objects;

public final class RemoveChannelFromCategoryConsumer implements ae.b_2 {
    public final ChannelsViewModel viewModel;
    public final TvChannelCategory category;
    public final long categoryId;

    @Override
    public final void e(Object responseUpdate) {
        ChannelsViewModel viewModel = this.viewModel;
        TvChannelCategory category = this.category;
        long categoryId = this.categoryId;
        ResponseAddChannelToCategory response = (ResponseAddChannelToCategory) responseUpdate;
        Objects.requireNonNull(viewModel);
        category.checkBoxChecked.f(false);
        category.is_added = false;
        List<TvChannel> channels = viewModel.channelsByCategory.get(categoryId);
        // A missing or empty list is left alone. List.remove drops only the first element equal to
        // response.item, and the same list is put back under categoryId.
        if (channels != null && !channels.isEmpty()) {
            channels.remove(response.item);
            viewModel.channelsByCategory.put(categoryId, channels);
        }
    }

    public RemoveChannelFromCategoryConsumer(ChannelsViewModel channelsViewModel, TvChannelCategory tvChannelCategory, long j) {
        this.viewModel = channelsViewModel;
        this.category = tvChannelCategory;
        this.categoryId = j;
    }
}
