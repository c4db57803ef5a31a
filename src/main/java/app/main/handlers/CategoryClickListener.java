/*
 * Applies a click on a category row to the channel at viewModel.selectedIndex in
 * viewModel.channelList. Row 0 toggles that channel as a favorite. Any other row removes the
 * channel from the category when category.checkBoxChecked.q is true, and adds it otherwise, so
 * each click reverses the current state.
 */
package app.main.handlers;

import android.view.View;

import com.obrizo.tv.models.model.TvChannelCategory;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryListAdapter owner;
    public final int position;
    public final TvChannelCategory category;

    public CategoryClickListener(CategoryListAdapter owner, int position, TvChannelCategory category) {
        this.owner = owner;
        this.position = position;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        ChannelsViewModel viewModel = this.owner.activity.viewModel;
        // Position 0 is handled apart from the other rows: toggleFavorite receives the whole
        // Channel, while the other branches pass only the channel and category ids.
        if (this.position == 0) {
            viewModel.toggleFavorite(viewModel.channelList.get(viewModel.selectedIndex), this.category);
        } else if (this.category.checkBoxChecked.q) {
            viewModel.removeChannelFromCategory(viewModel.channelList.get(viewModel.selectedIndex).id, this.category.id, this.category);
        } else {
            viewModel.addChannelToCategory(viewModel.channelList.get(viewModel.selectedIndex).id, this.category.id, this.category);
        }
    }
}
