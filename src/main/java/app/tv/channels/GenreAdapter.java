/*
 * Adapter for genre items. Each item's mboundView0 gets a CategoryKeyListener holding its bind
 * position for wrap-around navigation, and the root gets a CheckboxFocusListener of kind 1.
 */
package app.tv.channels;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.planet_digital.tv.R;

import adapters.BaseDataAdapter;
import app.binding.ChannelsBinding;

import java.util.List;

public class GenreAdapter extends BaseDataAdapter<TvChannelCategory, ChannelsBinding> {
    public final AddInternetChannelsFragment fragment;

    public GenreAdapter(AddInternetChannelsFragment fragment, List<TvChannelCategory> items, int layoutId) {
        super(items, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(TvChannelCategory item, int position, ChannelsBinding binding) {
        binding.mboundView0.setOnKeyListener(new CategoryKeyListener(this, position));
    }

    @Override
    public void setupBinding(ChannelsBinding binding) {
        // The left-focus target is recycler_genre, the same id CountryAdapter uses, while
        // CategoryAdapter points to recycler_first.
        binding.mboundView0.setNextFocusLeftId(R.id.recycler_genre);
        binding.getRoot().setOnFocusChangeListener(new CheckboxFocusListener(this, binding, 1));
    }

    @Override
    public void onItemClick(TvChannelCategory item, int position) {
    }
}
