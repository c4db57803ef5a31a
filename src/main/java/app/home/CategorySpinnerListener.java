package app.home;

import android.view.View;
import android.widget.AdapterView;

import app.main.handlers.ChannelsViewModel;
import app.main.handlers.DeferredCallTask;

import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.List;

public class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {

    public final HomeFragment home;

    public CategorySpinnerListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // ignoreSelection starts true, so the first callback, which a Spinner sends for its
        // initial item, starts no load.
        if (home.ignoreSelection) {
            home.ignoreSelection = false;
        } else if (home.skipFetch) {
            home.skipFetch = false;
            home.viewModel.selectedCategory = home.viewModel.categories.get(arg2);
        } else {
            ChannelsViewModel viewModel = home.viewModel;
            // arg2 must be a valid index into categories, or get throws.
            TvChannelCategory category = viewModel.categories.get(arg2);
            viewModel.selectedCategory = category;
            // The load is stored on the view model even when it is not run here.
            viewModel.pendingLoad = new DeferredCallTask(viewModel, arg2, home.sectionId, home.sectionName);
            // Categories in the stored id list raise an event instead of loading right away
            CategoryIds ids = viewModel.repository.storage.getCategoryIds();
            // A null or empty id list means the category loads at once.
            if (ids != null) {
                List<Long> categoryIds = ids.categoryIds;
                if (categoryIds != null && categoryIds.size() > 0) {
                    if (ids.categoryIds.contains(category.id)) {
                        viewModel.listedCategoryEvent.k(category.id);
                    } else {
                        viewModel.pendingLoad.run();
                    }
                } else {
                    viewModel.pendingLoad.run();
                }
            } else {
                viewModel.pendingLoad.run();
            }
            // The skeleton is shown in every loading branch, including the listed-category one.
            home.showSkeleton();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
