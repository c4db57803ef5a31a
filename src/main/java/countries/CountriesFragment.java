/*
 * Shows the countries held by the activity-scoped ChannelsViewModel in a vertical grid.
 * onCreateView only inflates the layout. onViewCreated then fetches the shared view model,
 * attaches an adapter that starts with no rows, and hands each countriesEvent value to a
 * CampaignDispatcher of kind 2 built with this fragment.
 */
package countries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.obrizo.tv.models.model.Countries;
import com.planet_digital.tv.R;

import java.util.ArrayList;

import adapters.BaseDataAdapter;
import app.binding.CountriesBinding;
import app.main.handlers.ChannelsViewModel;
import app.util.CampaignDispatcher;

/**
 * The countries the view model has loaded, one row each.
 */
public class CountriesFragment extends Fragment {
    public ChannelsViewModel viewModel;
    public BaseDataAdapter<Countries, CountriesBinding> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_countries, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the provider to the activity yields the same ChannelsViewModel instance that the
        // activity and its other fragments get, so state loaded elsewhere is visible here.
        viewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        // The adapter starts with an empty list, and nothing in this method adds rows to it.
        adapter = new BaseDataAdapter<Countries, CountriesBinding>(new ArrayList<>(), R.layout.rv_countries_item) {
        };
        ((VerticalGridView) view.findViewById(R.id.countries_list)).setAdapter(adapter);
        // Binding to the view's lifecycle stops the observation when the view is destroyed, so a
        // recreated view registers its own observer instead of stacking a second one.
        viewModel.countriesEvent.observe(getViewLifecycleOwner(), new CampaignDispatcher(this, 2));
    }
}
