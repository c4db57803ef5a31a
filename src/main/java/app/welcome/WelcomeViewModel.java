/*
 * Drives the welcome flow: it loads the languages on creation, choosing a language stores it and
 * loads that language's call-centre countries, and login sends the typed credentials. Results
 * reach the activity through the LiveData and LiveEvent fields, which the welcome observers and
 * callbacks consume. Failures of every request go through handleFailure, which first runs the
 * shared error handling and then puts a message in infoBoxMessage.
 */
package app.welcome;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import com.google.gson.JsonParser;
import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.response.ResponseLogin;

import java.util.List;

import rxutil.ResponseChains;
import util.LiveEvent;

/**
 * The welcome screen: the interface languages, the call-centre phones of the chosen language and
 * the log-in. Screen 0 is the language list, 2 the log-in and 3 the registration information.
 */
public class WelcomeViewModel extends BaseViewModel {
    public boolean expired;
    public ObservableInt screen = new ObservableInt(0);
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> pendingUserName = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public MutableLiveData<List<Language>> languages = new MutableLiveData<>();
    public MutableLiveData<Language> selectedLanguage = new MutableLiveData<>();
    public MutableLiveData<List<CallCenterCountry>> callCenterCountries = new MutableLiveData<>();
    public MutableLiveData<CallCenterCountry> callCenterCountry = new MutableLiveData<>();
    public LiveEvent<String> navigationEvent = new LiveEvent<>();
    public LiveEvent<Object> loginSuccess = new LiveEvent<>();
    /**
     * Null until a login succeeds, then kept for the steps that follow.
     */
    public ResponseLogin loginResponse;

    public WelcomeViewModel(Application application) {
        super(application);
        // Languages are requested as soon as the view model exists, so the list may arrive before
        // the activity observes it; LiveData keeps the last value for a late observer.
        getLanguages();
    }

    public void getLanguages() {
        disposables.a(repository.getLanguages().g(response -> languages.setValue(response.languages), this::handleFailure));
    }

    /**
     * The chosen language is saved and its call-centre phones are loaded.
     */
    public void chooseLanguage(Language language) {
        // The language is applied and saved before the request, so it stays chosen even if loading
        // the phones fails.
        languageObservable.set(language);
        repository.prefs.setLanguage(language);
        disposables.a(repository.getRegisterInfo(language.code).g(response -> {
            callCenterCountries.setValue(response.call_center_phones);
            // The first country is preselected; an empty list leaves callCenterCountry at its
            // previous value.
            if (!response.call_center_phones.isEmpty()) {
                callCenterCountry.setValue(response.call_center_phones.get(0));
            }
        }, this::handleFailure));
    }

    public void login() {
        // The busy flag is cleared again by handleLogin, or on failure by handleError.
        processing.set(true);
        disposables.a(ResponseChains.attach(repository, 1, repository.apiService.login(userName.get(), password.get()))
                .i(ue.a_2.c)
                .e(wd.b_2.a())
                .g(this::handleLogin, this::handleFailure));
    }

    private void handleLogin(ResponseLogin response) {
        processing.set(false);
        loginResponse = response;
        // A successful login clears the expiry flag that handleError sets on a 440.
        repository.prefs.preferences.edit().putBoolean("promo_expired", false).apply();
        // the verification PIN comes next
        navigationEvent.setValue(userName.get());
    }

    private void handleFailure(Throwable throwable) {
        handleError(throwable, true);
        // After handleError has dropped the token and posted sessionExpired, a 440 shows the
        // localized expiry text; with no language set it falls through to the parsed message
        // below.
        if ("440".equals(throwable.getMessage()) && languageObservable.get() != null) {
            infoBoxMessage.set(languageObservable.get().login.expired_error);
            return;
        }
        // The server's answer is {"message": ...}; anything else is shown as it is.
        String message = String.valueOf(throwable.getMessage());
        try {
            // For example {"message":"Wrong password"} becomes Wrong password; plain text, JSON
            // that is not an object, or an object without message throws, and the text stays
            // unchanged.
            message = JsonParser.parseString(message).getAsJsonObject().get("message").getAsString();
        } catch (RuntimeException e) {
            // not the server's answer
        }
        infoBoxMessage.set(message);
    }
}
