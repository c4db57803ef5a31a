/*
 * A success consumer whose tag is fixed when the request is made and read when the value arrives.
 * Kind 2 takes a ResponseSearch and a list of locked category ids, marks each category locked or
 * not, stores the response, and publishes its categories and prepared channels. Every other kind
 * only shows the success message of the current language. Both paths end by clearing processing,
 * so the busy state ends with the result.
 */
package mappers;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseSearch;

import java.util.ArrayList;
import java.util.List;

import app.main.handlers.ChannelsViewModel;

/**
 * A success consumer that carries one value from the request: kind 2 the stored locked category
 * ids for a search, whose categories fill the first column, kind 3 the id of an internet channel
 * being added.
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
                ResponseSearch response = (ResponseSearch) value;
                // A category locked on this device asks for the PIN before its channels show.
                for (TvChannelCategory category : response.categories) {
                    // Every category is assigned, not only the locked ones, so a stale true flag
                    // is overwritten. For example, ids [3, 7] lock categories 3 and 7 and set all
                    // others to false.
                    category.lockedCategory = lockedIds.contains(category.id);
                }
                // searchResponse is stored before the events are set, so observers reacting to
                // them can already read it.
                viewModel.searchResponse = response;
                viewModel.categoriesEvent.setValue(response.categories);
                // prepareChannels gets a copy, so any change it makes to the list leaves
                // response.channels, kept in searchResponse, as it was received.
                viewModel.channelsEvent.setValue(viewModel.prepareChannels(new ArrayList<>(response.channels)));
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
