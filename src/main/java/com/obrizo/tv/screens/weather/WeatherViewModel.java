/*
 * Holds the latest weather in an observable field for data binding and starts loading it as soon
 * as the view model is constructed. Each result is set on weather and each error goes to the
 * shared handleError with false. The subscription is added to the inherited disposables.
 */
package com.obrizo.tv.screens.weather;

import android.app.Application;

import androidx.databinding.ObservableField;

import base.BaseViewModel;

import com.obrizo.tv.models.model.Weather;

import java.util.concurrent.TimeUnit;

import rxutil.ResponseChains;

import ue.a_2;

public class WeatherViewModel extends BaseViewModel {

    /**
     * Stays null until the first successful response arrives.
     */
    public ObservableField<Weather> weather = new ObservableField<>();

    public WeatherViewModel(Application application) {
        super(application);
        // Loading starts in the constructor, so repository must already be usable once super
        // returns.
        getWeatherInfo();
    }

    private void getWeatherInfo() {
        disposables.a(ResponseChains.attach(repository, 0, repository.apiService.getWeather())
                .i(a_2.c)
                .e(wd.b_2.a())
                // reloads the weather one hour after each result
                .f(flowable -> flowable.e(1L, TimeUnit.HOURS))
                .i(this::handleWeatherLoaded, this::handleWeatherError));
    }

    private void handleWeatherLoaded(Weather weather) {
        this.weather.set(weather);
    }

    private void handleWeatherError(Throwable t) {
        handleError(t, false);
    }
}
