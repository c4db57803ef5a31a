/*
 * Turns a spinner choice into a sort key from AppConfig and stores it on the home fragment. It
 * then asks the view model for the current section's channels in that order and shows the loading
 * skeleton.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import app.config.AppConfig;

/**
 * Sort spinner of the home screen: a new order reloads the channels of the current category.
 */
public class SortSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final HomeFragment home;
    /**
     * The spinner reports its initial item once; that callback starts no load.
     */
    public boolean ignoreSelection = true;

    public SortSpinnerListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (ignoreSelection) {
            ignoreSelection = false;
            return;
        }
        // The spinner position indexes AppConfig's keys, so the spinner entries must follow the
        // labels' order: position 1 gives "name".
        home.sectionName = AppConfig.getInstance().sort.getKey(arg2);
        home.viewModel.searchChannels(home.sectionId, home.sectionName);
        home.showSkeleton();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
