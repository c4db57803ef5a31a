/*
 * checkUser settles the start state in order: a stored promo_expired flag gives 2 at once, a
 * missing access token gives 0, and otherwise a getUser request to the server decides
 * asynchronously. That request's subscription is kept in disposables.
 */
package app.splash;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import rxutil.ResponseChains;

/**
 * The start check: state 0 is a first run (no log-in yet), 2 an expired subscription, 1 a
 * logged-in account whose subscription the server still accepts.
 */
public class SplashViewModel extends BaseViewModel {
    /**
     * Observers receive 0, 1 or 2; nothing is set until checkUser runs.
     */
    public MutableLiveData<Integer> state = new MutableLiveData<>();

    public SplashViewModel(Application application) {
        super(application);
    }

    public void checkUser() {
        // The local checks come first, so no request is sent for an expired promo or for a device
        // that never logged in.
        if (repository.prefs.preferences.getBoolean("promo_expired", false)) {
            state.setValue(2);
            return;
        }
        if (repository.prefs.preferences.getString("access_token", null) == null) {
            state.setValue(0);
            return;
        }
        // The server answers 440 for an account past its expiry date.
        disposables.a(ResponseChains.attach(repository, 1, repository.apiService.getUser(repository.buildAuthHeader()))
                .i(ue.a_2.c)
                .e(wd.b_2.a())
                .g(user -> state.setValue(1), this::handleUserError));
    }

    private void handleUserError(Throwable throwable) {
        handleError(throwable, false);
        // Every failure still ends the check: a message of exactly 440 gives 2, and any other
        // error, including one with a null message, gives 0, the first-run path.
        state.setValue("440".equals(throwable.getMessage()) ? 2 : 0);
    }
}
