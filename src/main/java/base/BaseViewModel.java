package base;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import app.network.ApiClient;
import util.LiveEvent;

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

    public BaseViewModel(Application application) {
        super(application);
        if (ApiClient.instance == null) {
            ApiClient.instance = new ApiClient(application);
        }
        repository = ApiClient.instance;
        languageObservable.set(repository.prefs.gson.fromJson(
                repository.prefs.preferences.getString("language", null), Language.class));
    }

    /**
     * A 440 means the subscription has expired: the token is dropped and the screen goes back to the
     * welcome screen, which tells so.
     */
    public void handleError(Throwable throwable, boolean showMessage) {
        processing.set(false);
        Log.e("BaseViewModel", String.valueOf(throwable.getMessage()), throwable);
        if ("440".equals(throwable.getMessage())) {
            repository.prefs.preferences.edit().putBoolean("promo_expired", true).remove("access_token").apply();
            sessionExpired.postValue(true);
        }
    }

    @Override
    protected void onCleared() {
        disposables.d();
    }
}
