/*
 * Reacts to a pick in the home category spinner, using two one-shot flags on HomeFragment to tell
 * code-driven selections from user ones. A user pick stores the category and a DeferredCallTask in
 * the shared ChannelsViewModel. It then either runs that task at once or raises categoryIdsEvent,
 * and shows the skeleton loader.
 */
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
        // The flag starts true in HomeFragment, so the first callback after creation is swallowed
        // and the flag is cleared; only later selections act.
        if (home.ignoreSelection) {
            home.ignoreSelection = false;
        } else if (home.skipFetch) {
            home.skipFetch = false;
            home.viewModel.selectedCategory = home.viewModel.allCategories.get(arg2);
        } else {
            ChannelsViewModel viewModel = home.viewModel;
            // arg2 must be a valid index into allCategories, or get throws.
            TvChannelCategory category = viewModel.allCategories.get(arg2);
            viewModel.selectedCategory = category;
            // The task is kept on the view model rather than in a local, so it still exists after
            // this call when the event is raised instead of running it.
            viewModel.pendingAction = new DeferredCallTask(viewModel, arg2, home.sectionId, home.sectionName);
            // Categories in the stored id list raise an event instead of loading right away
            CategoryIds ids = viewModel.repository.prefs.getCategoryIds();
            // A null id holder, a null list or an empty list all run the task directly. With ids
            // [3, 7], category 7 raises the event and category 5 runs the task.
            if (ids != null) {
                List<Long> categoryIds = ids.categoryIds;
                if (categoryIds != null && categoryIds.size() > 0) {
                    if (ids.categoryIds.contains(category.id)) {
                        viewModel.categoryIdsEvent.setValue(category.id);
                    } else {
                        viewModel.pendingAction.run();
                    }
                } else {
                    viewModel.pendingAction.run();
                }
            } else {
                viewModel.pendingAction.run();
            }
            // The skeleton is shown for every non-skipped pick, whether the task ran or only the
            // event was raised.
            home.showSkeleton();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
