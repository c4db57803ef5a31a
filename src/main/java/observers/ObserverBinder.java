/*
 * Registers a main-screen observer on a LiveData, with one method per observer class. Each
 * observer is built from the activity and kind and bound to owner. It therefore receives values
 * only while owner is at least started, and it is removed when owner is destroyed.
 */
package observers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.obrizo.tv.screens.main.MainActivity;

import app.main.handlers.MainActivityObserver;
import app.main.handlers.MainEventObserver;
import app.main.handlers.MainStateObserver;

/**
 * Observes a LiveData of the main screen with MainActivityObserver, MainEventObserver or
 * MainStateObserver of the given kind.
 */
public final class ObserverBinder {
    public static void observe(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        liveData.observe(owner, new MainActivityObserver(activity, kind));
    }

    public static void observeEvent(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        liveData.observe(owner, new MainEventObserver(activity, kind));
    }

    public static void observeState(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        liveData.observe(owner, new MainStateObserver(activity, kind));
    }
}
