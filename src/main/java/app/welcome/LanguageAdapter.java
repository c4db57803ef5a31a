/*
 * Applies the clicked language through the view model's chooseLanguage before anything else, then
 * either ends the activity or moves the welcome flow on.
 */
package app.welcome;

import android.app.Activity;

import adapters.BaseDataAdapter;
import app.binding.ItemLanguageBinding;

import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import java.util.List;

/**
 * The interface languages; a click chooses one: back to the caller when only the language was
 * asked for, else on to the log-in.
 */
public class LanguageAdapter extends BaseDataAdapter<Language, ItemLanguageBinding> {
    public final WelcomeActivity activity;

    public LanguageAdapter(WelcomeActivity activity, List<Language> items, int layoutId) {
        super(items, layoutId);
        this.activity = activity;
    }

    @Override
    public void onItemClick(Language item, int position) {
        activity.viewModel.chooseLanguage(item);
        // isLanguageSelection marks an activity opened only to change the language; in that case
        // RESULT_OK goes back to the caller and the activity finishes.
        if (activity.isLanguageSelection) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // Otherwise the welcome flow's screen value becomes 2.
            activity.viewModel.screen.set(2);
        }
    }
}
