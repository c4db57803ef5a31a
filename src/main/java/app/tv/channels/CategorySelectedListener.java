/*
 * Debounces selection in the criteria list through the fragment's debounceRow with 0. When it
 * fires, showCriterion reads the chosen row's criterion id, clears the previous results through
 * clearEvent and sets the view model's filterType. It then switches the second column between the
 * search input and a country or genre list.
 */
package app.tv.channels;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.main.handlers.ChannelsViewModel;

/**
 * Selection in the criteria list (by country, genre or name): once the selection rests, the second
 * column shows the countries or the genres, or the name search takes its place.
 */
public final class CategorySelectedListener extends OnChildViewHolderSelectedListener {
    public final AddInternetChannelsFragment fragment;

    public CategorySelectedListener(AddInternetChannelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        if (position != RecyclerView.NO_POSITION) {
            // position is captured by the lambda now, but the row is read only when the deferred
            // call runs.
            AddInternetChannelsFragment.debounceRow(fragment, 0, () -> showCriterion(position));
        }
    }

    // Criterion ids 0, 1 and 2 are country, genre and name; filterType 1 lists countries, 0 genres.
    public void showCriterion(int position) {
        AddInternetChannelsFragment fragment = this.fragment;
        ChannelsViewModel viewModel = fragment.viewModel;
        // The items must still hold this position when the deferred call runs, or get fails.
        long criterion = fragment.categoriesAdapter.items.get(position).id;
        viewModel.clearEvent.setValue(null);
        if (criterion == 2) {
            viewModel.filterType.f(2);
            fragment.binding.secondRecycler.setVisibility(View.INVISIBLE);
            fragment.binding.searchLayout.setVisibility(View.VISIBLE);
            return;
        }
        fragment.binding.searchLayout.setVisibility(View.GONE);
        fragment.binding.secondRecycler.setVisibility(View.VISIBLE);
        if (criterion == 0) {
            viewModel.filterType.f(1);
            // Countries are posted through countriesUpdate, whereas genres below are set on the
            // genres adapter directly.
            viewModel.countriesUpdate.setValue(viewModel.countryList);
        } else {
            // Any id other than 0 and 2 lands here and shows the genres.
            viewModel.filterType.f(0);
            fragment.binding.secondRecycler.setAdapter(fragment.genresAdapter);
            fragment.genresAdapter.setItems(viewModel.internetCategories);
        }
    }
}
