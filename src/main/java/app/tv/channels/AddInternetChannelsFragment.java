/*
 * Sets up the screen for adding internet channels. Once the activity exists, three leanback grids
 * get adapters plus selection and focus listeners, view-model events are observed on the view
 * lifecycle, and loading of internet categories starts. The static debounceRow helper gives each
 * of four rows a slot in rowSubscriptions and a flag in selectedStates, so listeners can restart
 * delayed per-row work. onCreateView must inflate binding before onActivityCreated reads it.
 */
package app.tv.channels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BaseGridView;
import androidx.lifecycle.ViewModelProvider;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Countries;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.planet_digital.tv.R;

import adapters.BaseDataAdapter;
import app.binding.AddInternetChannelsBindingBase;
import app.binding.ChannelCheckItemBinding;
import app.binding.ChannelsBinding;
import app.binding.CountriesBinding;
import callbacks.DebounceCallback;
import app.main.handlers.ChannelsViewModel;
import app.main.handlers.MainResultConsumer;
import app.main.handlers.ResponseHandler;
import app.home.FocusListener;
import app.observe.FragmentObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddInternetChannelsFragment extends Fragment {
    public AddInternetChannelsBindingBase binding;
    public ChannelsViewModel viewModel;
    public View leftPanel;
    public BaseDataAdapter<Channel, ChannelCheckItemBinding> channelsAdapter;
    public BaseDataAdapter<TvChannelCategory, ChannelsBinding> categoriesAdapter;
    public BaseDataAdapter<Countries, CountriesBinding> countriesAdapter;
    public BaseDataAdapter<TvChannelCategory, ChannelsBinding> genresAdapter;
    /**
     * Holds one slot per row, indexed 0 to 3. A null slot means nothing has been scheduled for
     * that row yet.
     */
    public yd.c_2[] rowSubscriptions = new yd.c_2[4];
    /**
     * Starts as four false flags, and debounceRow sets a row's flag to true. CountryKeyListener
     * reads index 1 to decide whether the right key is consumed.
     */
    public List<Boolean> selectedStates = new ArrayList<>(Collections.nCopies(4, false));
    public View rightPanel;
    /**
     * Read by ActionKeyListener kind 0: while this is false, right key-downs on a category item
     * are consumed.
     */
    public boolean autoFocus = true;
    public View overlayView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an activity there is no scope for the shared view model, so all setup is skipped
        // and the adapters and view model stay null.
        if (getActivity() == null) {
            return;
        }
        // The view model is scoped to the activity, so other fragments of the same activity that
        // request ChannelsViewModel get this same instance.
        viewModel =
                new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        binding.setViewModel(viewModel);
        // No-edge alignment with a 65% item offset keeps the selected item at that keyline even
        // near the list ends. The same two settings are applied to all three grids.
        binding.genreRecycler.setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE);
        binding.genreRecycler.setItemAlignmentOffsetPercent(65f);

        binding.secondRecycler.setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE);
        binding.secondRecycler.setItemAlignmentOffsetPercent(65f);


        binding.channelsRecycler.setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE);
        binding.channelsRecycler.setItemAlignmentOffsetPercent(65f);
        binding.genreRecycler.setOnChildViewHolderSelectedListener(new CategorySelectedListener(this));
        binding.secondRecycler.setOnChildViewHolderSelectedListener(new CategoryRowListener(this));
        binding.secondRecycler.setOnFocusChangeListener(new MenuFocusListener(this, 0));
        binding.channelsRecycler.setOnChildViewHolderSelectedListener(new ChannelSelectedListener(this));
        binding.channelsRecycler.setOnFocusChangeListener(new PageFocusListener(this, 0));
        // All four adapters start with empty lists. genresAdapter is built here but is not set on
        // any of the three grids in this method.
        channelsAdapter = new ChannelCheckAdapter(this, new ArrayList<>(), R.layout.rv_add_internet_channels_item);
        categoriesAdapter = new CategoryAdapter(this, new ArrayList<>(), R.layout.rv_categories_item);
        countriesAdapter = new CountryAdapter(this, new ArrayList<>(), R.layout.rv_countries_item);
        genresAdapter = new GenreAdapter(this, new ArrayList<>(), R.layout.rv_categories_item);
        binding.channelsRecycler.setAdapter(channelsAdapter);
        binding.genreRecycler.setAdapter(categoriesAdapter);
        binding.secondRecycler.setAdapter(countriesAdapter);
        // Each observer is bound to the view lifecycle owner, so LiveData removes it when the view
        // is destroyed, even if the fragment instance lives on.
        viewModel.categoriesFilterEvent.observe(getViewLifecycleOwner(), new TvListObserver(this, 0));
        viewModel.countriesUpdate.observe(getViewLifecycleOwner(), new ChannelListObserver(this, 0));
        viewModel.statusEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 8));
        viewModel.filteredChannelsEvent.observe(getViewLifecycleOwner(), new TvListObserver(this, 1));
        viewModel.clearEvent.observe(getViewLifecycleOwner(), new ChannelListObserver(this, 1));
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.searchInput.setOnFocusChangeListener(new FocusListener(this, 1));
        // Processing is switched on before the request is started. The request's observer is then
        // handed to viewModel.disposables.
        viewModel.setProcessing(true);
        ee.e_2 observer = new ee.e_2<>(new MainResultConsumer(viewModel, 16), new ResponseHandler(viewModel, 15));
        viewModel.repository.getInternetCategories().b(observer);
        viewModel.disposables.a(observer);
    }

    // Cancels the pending delayed tasks of this row and the following ones, then runs the task after 750 ms.
    public static void debounceRow(AddInternetChannelsFragment fragment, int current, Runnable task) {
        // current must lie in 0..3.
        for (int i = current; i < 4; i++) {
            // Every slot from current through 3 gets g(), so acting on an earlier row also reaches
            // the rows after it. For example, with current = 1, slots 1, 2 and 3 are handled and
            // slot 0 keeps its task.
            if (fragment.rowSubscriptions[i] != null) fragment.rowSubscriptions[i].g();
        }
        // The flag is set before the delay begins, so it already reads true while the task is
        // pending.
        fragment.selectedStates.set(current, true);
        // A 750 ms delay is applied first and the result is then observed on the scheduler held in
        // mainThread. The returned handle replaces this row's slot, so the next call for this row
        // can reach it.
        xd.a_2 delayed = new fe.d(DelayCallable.INSTANCE).c(750L, TimeUnit.MILLISECONDS).h(ue.a_2.c);
        xd.m mainThread = wd.b_2.a();
        fragment.rowSubscriptions[current] = new fe.e_2(delayed, mainThread)
                .f(new DebounceCallback(fragment, task, current, 1), ce.a_2.e);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = AddInternetChannelsBindingBase.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
