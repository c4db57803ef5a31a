/*
 * Home screen that shows channels in a two-row grid, with category and sort spinners, and shares
 * an activity-scoped ChannelsViewModel. onActivityCreated wires everything in order: it subscribes
 * to the category request and registers observers for category restore, names, channel list and
 * grid exit. It also sets up the sort spinner and the grid, resets the selected category, starts a
 * channel search and shows the skeleton. The public flags ignoreSelection and skipFetch are
 * cleared by CategorySpinnerListener, and ChangeObserver sets skipFetch, so spinner callbacks can
 * tell code-driven selections from user ones.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import adapters.BaseDataAdapter;
import app.binding.ChannelItemBinding;
import app.binding.HomeFragmentBinding;
import app.config.AppConfig;
import app.main.handlers.ChannelsViewModel;
import app.main.handlers.ResponseHandler;
import app.observers.SharedObserver;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.util.ArrayList;
import java.util.List;

import xd.n_2;

public class HomeFragment extends Fragment {

    public HomeFragmentBinding binding;
    public BaseDataAdapter<Channel, ChannelItemBinding> channelAdapter;
    public ChannelsViewModel viewModel;
    /**
     * Starts true so the first category spinner callback is ignored; CategorySpinnerListener
     * clears it.
     */
    public boolean ignoreSelection = true;
    public boolean skipFetch;
    public boolean firstLoad = true;
    /**
     * These section values are passed to searchChannels here and to each DeferredCallTask built on
     * a category pick.
     */
    public String sectionId = "";
    public String sectionName = "";
    public u3.d skeletonLoader;

    /**
     * The loader is built once against the grid and channelAdapter and reused on later calls, so
     * channelAdapter must exist before the first call.
     */
    public final void showSkeleton() {
        if (skeletonLoader != null) {
            ((u3.a_2) skeletonLoader).a();
        } else {
            u3.a_2.b_2 builder = new u3.a_2.b_2(binding.gridView);
            builder.a = channelAdapter;
            builder.c = R.layout.rv_home_skeleton_item;
            u3.a_2 newLoader = new u3.a_2(builder);
            newLoader.a();
            skeletonLoader = newLoader;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeFragmentBinding.inflate(inflater, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, not the fragment, so this instance and its fields, such as
        // selectedCategory, outlive this fragment.
        viewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        binding.setViewModel(viewModel);

        viewModel.setProcessing(false);
        // Load the categories; the subscription is kept so the view model can dispose it
        yd.b_2 disposables = viewModel.disposables;
        n_2 categoriesRequest = viewModel.repository.getChannelCategoriesByName("");
        ResponseHandler onSuccess = new ResponseHandler(viewModel, 5);
        ResponseHandler onError = new ResponseHandler(viewModel, 4);
        // Success goes to ResponseHandler kind 5 and errors to kind 4; the observer is then added
        // to the view model's disposables so the subscription is held there, not by this fragment.
        ee.e_2 observer = new ee.e_2<>(onSuccess, onError);
        categoriesRequest.b(observer);
        disposables.a(observer);
        viewModel.restoreCategoryEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 0));
        viewModel.namesEvent.observe(getViewLifecycleOwner(), new SharedObserver(this, 6));
        List<String> sortLabels = AppConfig.getInstance().sort.getLabels();
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_main, sortLabels);
        sortAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.sortSpinner.setAdapter(sortAdapter);
        binding.sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));
        // Created before homeChannels is observed and before showSkeleton, because both
        // ChangeObserver kind 1 and the skeleton builder use it.
        channelAdapter = new ChannelAdapter(this, new ArrayList<>(), R.layout.rv_home_item);
        binding.gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.five_dp));
        // Two rows are what make positions 0 and 1 the first column in ChannelFocusListener.
        binding.gridView.setNumRows(2);
        binding.gridView.setOnFocusChangeListener(new FocusListener(this, 0));
        // Another section's choice (the guides' category) is not home's: the spinner starts at All.
        viewModel.selectedCategory = new TvChannelCategory();
        viewModel.searchChannels(sectionId, sectionName);
        viewModel.homeChannels.observe(getViewLifecycleOwner(), new ChangeObserver(this, 1));
        // Left from the grid's first column goes back to the navigation menu.
        viewModel.exitGridEvent.observe(getViewLifecycleOwner(),
                event -> ((MainActivity) getActivity()).binding.recyclerNavigation.requestFocus());
        showSkeleton();
    }

    @Override
    public void onDetach() {
        // Reset again on detach so home's choice doesn't stay in the activity-scoped view model
        // for the next screen.
        viewModel.selectedCategory = new TvChannelCategory();
        super.onDetach();
    }
}
