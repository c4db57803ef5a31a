/*
 * Starts loading as soon as it is constructed. loadChannels takes the loader that
 * LocalTvLoader.get gives for the application, chains its load through two scheduler steps and
 * keeps the subscription in disposables. The list goes into channels, and an error goes to
 * handleError with false.
 */
package app.tv;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import com.obrizo.tv.models.model.LocalTv;

import data.LocalTvLoader;

import java.util.List;

/**
 * The local TV screen: the channels of the device's TV inputs.
 */
public class TvViewModel extends BaseViewModel {
    public MutableLiveData<List<LocalTv>> channels = new MutableLiveData<>();

    public TvViewModel(Application application) {
        super(application);
        loadChannels();
    }

    public void loadChannels() {
        disposables.a(LocalTvLoader.get(getApplication()).load()
                .l(ue.a_2.c)
                .g(wd.b_2.a())
                .i(channels::setValue, throwable -> handleError(throwable, false)));
    }
}
