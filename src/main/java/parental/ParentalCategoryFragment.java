/*
 * Builds the parental category screen. It inflates its binding, takes the activity-scoped
 * ChannelsViewModel, observes namesEvent through a CampaignDispatcher of kind 6, and then requests
 * the categories by name. The request's result goes to ResponseHandler kind 5 and its error to
 * kind 4. The subscription joins the view model's disposables, so it lives with the view model
 * rather than with this view.
 */
package parental;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentParentalCategoryBinding;
import app.main.handlers.ChannelsViewModel;
import app.main.handlers.ResponseHandler;
import app.util.CampaignDispatcher;

/**
 * Parental control: a spinner of the TV categories (in the order of the view model's
 * allCategories); choosing one locks it through the PIN dialog. The settings panel holds it.
 */
public class ParentalCategoryFragment extends Fragment {
    public FragmentParentalCategoryBinding binding;
    public ChannelsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentParentalCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        // The observation is bound to the view lifecycle, so a recreated view registers its own
        // observer and the old one is dropped.
        viewModel.namesEvent.observe(getViewLifecycleOwner(), new CampaignDispatcher(this, 6));
        // the categories load as the home screen loads them
        viewModel.disposables.a(viewModel.repository.getChannelCategoriesByName("")
                .g(new ResponseHandler(viewModel, 5), new ResponseHandler(viewModel, 4)));
    }
}
