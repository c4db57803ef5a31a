/*
 * Applies the welcome screen's LiveData values to its views, with the kind given at construction
 * choosing which value the single onChanged expects and which views it changes. Each branch casts
 * the value blindly, so an instance must observe only the LiveData that matches its kind.
 */
package app.welcome;

import androidx.lifecycle.Observer;

import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import java.util.List;

/**
 * The welcome screen's observers: kind 0 the language under the focus, 1 the chosen call-centre
 * country, 2 the call-centre countries.
 */
public final class WelcomeObservers implements Observer<Object> {
    public final WelcomeActivity activity;
    public final int kind;

    public WelcomeObservers(WelcomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                Language language = (Language) value;
                activity.viewModel.languageObservable.set(language);
                // The title depends on the step the activity shows: language selection uses the
                // settings submenu label, otherwise the focused language's welcome greeting.
                activity.binding.title.setText(activity.isLanguageSelection
                        ? language.settings.submenu.language : language.language.welcome);
                break;
            case 1:
                // Overwrites whatever the user typed with the chosen country's phone.
                activity.binding.phoneInput.setText(((CallCenterCountry) value).phone);
                break;
            default:
                activity.callCenterAdapter.setItems((List<CallCenterCountry>) value);
                // The list's layout is suppressed; setting its adapter again lays out the new rows once.
                activity.binding.callCenterList.setAdapter(activity.callCenterAdapter);
                activity.binding.callCenterList.suppressLayout(true);
                break;
        }
    }
}
