/*
 * Base of the screens' view models. The first instance creates the shared ApiClient, and every
 * instance reuses it and restores the saved interface language. Errors are funnelled through
 * handleError, which resets the busy flag and turns a 440 into a session expiry that BaseActivity
 * reacts to; other errors become a message for the user.
 */
package base;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import app.network.ApiClient;
import util.LiveEvent;

import com.google.gson.JsonParser;
import com.obrizo.tv.models.model.Language;

/**
 * What every screen's view model shares: the API client, its subscriptions, the busy flag and the
 * interface language saved in preferences.
 */
public class BaseViewModel extends AndroidViewModel {
    public ApiClient repository;
    public yd.b_2 disposables = new yd.b_2();
    public ObservableBoolean processing = new ObservableBoolean();
    public ObservableField<Language> languageObservable = new ObservableField<>();
    public ObservableField<String> infoBoxMessage = new ObservableField<>();
    public LiveEvent<Boolean> sessionExpired = new LiveEvent<>();
    /** A message for the user; each screen shows it its own way. */
    public LiveEvent<String> messageEvent = new LiveEvent<>();

    public BaseViewModel(Application application) {
        super(application);
        // The client is created once per process and shared by every view model, so all of them
        // read the same preferences through it.
        if (ApiClient.instance == null) {
            ApiClient.instance = new ApiClient(application);
        }
        repository = ApiClient.instance;
        // With no saved language the string is null and Gson returns null, so languageObservable
        // starts empty.
        languageObservable.set(repository.prefs.gson.fromJson(
                repository.prefs.preferences.getString("language", null), Language.class));
    }

    /**
     * A 440 means the subscription has expired: the token is dropped and the screen goes back to the
     * welcome screen, which tells so. Any other error's message (the server's answer is {"message": ...})
     * goes to messageEvent when showMessage is set.
     */
    public void handleError(Throwable throwable, boolean showMessage) {
        processing.set(false);
        Log.e("BaseViewModel", String.valueOf(throwable.getMessage()), throwable);
        if ("440".equals(throwable.getMessage())) {
            repository.prefs.preferences.edit().putBoolean("promo_expired", true).remove("access_token").apply();
            // postValue lets this run on any thread; the flag stored along with the removal of the
            // token is cleared by WelcomeViewModel on the next successful login.
            sessionExpired.postValue(true);
        } else if (showMessage) {
            String message = String.valueOf(throwable.getMessage());
            try {
                // A server answer such as {"message":"Not found"} is reduced to its text; anything
                // that is not such an object throws, and the raw message is kept.
                message = JsonParser.parseString(message).getAsJsonObject().get("message").getAsString();
            } catch (RuntimeException e) {
                // not the server's answer
            }
            messageEvent.postValue(message);
        }
    }

    @Override
    protected void onCleared() {
        disposables.d();
    }
}
