/*
 * Adapter for the category column of the add-internet-channels screen. Each item's root gets an
 * ActionKeyListener of kind 0, which checks the fragment's autoFocus flag, and a
 * ChannelFocusListener of kind 0, which marks the item and updates the info box and section focus.
 */
package app.tv.channels;

import android.view.View;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.planet_digital.tv.R;

import adapters.BaseDataAdapter;
import app.binding.ChannelsBinding;

import java.util.List;

public class CategoryAdapter extends BaseDataAdapter<TvChannelCategory, ChannelsBinding> {
    public final AddInternetChannelsFragment fragment;

    public CategoryAdapter(AddInternetChannelsFragment fragment, List<TvChannelCategory> items, int layoutId) {
        super(items, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(TvChannelCategory item, int position, ChannelsBinding binding) {
        binding.getRoot().setOnKeyListener(new ActionKeyListener(this, 0));
    }

    @Override
    public void setupBinding(ChannelsBinding binding) {
        binding.mboundView0.setNextFocusLeftId(R.id.recycler_first);
        // Hidden on every category item, whereas GenreAdapter, which uses the same binding type,
        // leaves it as inflated.
        binding.mboundView1.setVisibility(View.GONE);
        binding.getRoot().setOnFocusChangeListener(new ChannelFocusListener(this, binding, 0));
    }

    @Override
    public void onItemClick(TvChannelCategory item, int position) {
    }
}
