/*
 * Adapter for the country column shown in secondRecycler. Each item gets a CountryKeyListener
 * holding its bind position for wrap-around navigation, and a SectionFocusListener of kind 0 that
 * shows the by-country info and writes 17 to sectionFocus.
 */
package app.tv.channels;

import com.obrizo.tv.models.model.Countries;
import com.planet_digital.tv.R;

import adapters.BaseDataAdapter;
import app.binding.CountriesBinding;

import java.util.List;

public class CountryAdapter extends BaseDataAdapter<Countries, CountriesBinding> {
    public final AddInternetChannelsFragment fragment;

    public CountryAdapter(AddInternetChannelsFragment fragment, List<Countries> items, int layoutId) {
        super(items, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(Countries item, int position, CountriesBinding binding) {
        // The position is captured at bind time, and a new listener replaces the old one each time
        // the holder is rebound.
        binding.getRoot().setOnKeyListener(new CountryKeyListener(this, position));
    }

    @Override
    public void setupBinding(CountriesBinding binding) {
        binding.itemContainer.setNextFocusLeftId(R.id.recycler_genre);
        binding.getRoot().setOnFocusChangeListener(new SectionFocusListener(this, binding, 0));
    }

    @Override
    public void onItemClick(Countries item, int position) {
    }
}
