/*
 * One observer class with two behaviours chosen by kind. Kind 0 moves the home category spinner to
 * the view model's saved index, and any other kind puts a new channel list into the home grid and
 * its empty label.
 */
package app.home;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;

import app.tasks.DelayedTask;

import java.util.List;

public final class ChangeObserver implements Observer {
    public final int kind;
    public final HomeFragment owner;

    public ChangeObserver(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.owner = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.owner;
                // skipFetch is raised before setSelection so that CategorySpinnerListener only
                // records the restored category instead of fetching again.
                homeFragment.skipFetch = true;
                homeFragment.binding.categorySpinner.setSelection(homeFragment.viewModel.selectedCategoryIndex.q);
                return;
            default:
                HomeFragment homeFragment2 = this.owner;
                // The value is cast unchecked, so a non-List value throws ClassCastException here.
                List list = (List) obj;
                homeFragment2.channelAdapter.setItems(list);
                homeFragment2.binding.gridView.setAdapter(homeFragment2.channelAdapter);
                // The empty label shows only while the grid has no channels.
                homeFragment2.binding.emptyLabel.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // Focus restoration runs once, one second later, and only for a non-empty list;
                // clearing the flag stops later list updates from scheduling it again.
                if (homeFragment2.viewModel.pendingFocusRestore && list.size() > 0) {
                    new Handler().postDelayed(new DelayedTask(homeFragment2, list, 1), 1000);
                    homeFragment2.viewModel.pendingFocusRestore = false;
                    return;
                }
                return;
        }
    }
}
