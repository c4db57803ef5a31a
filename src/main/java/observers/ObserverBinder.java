package observers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.obrizo.tv.screens.main.MainActivity;

import app.main.handlers.MainActivityObserver;

/**
 * Observes a LiveData of the main screen with MainActivityObserver of the given kind.
 */
public final class ObserverBinder {
    public static void observe(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        liveData.observe(owner, new MainActivityObserver(activity, kind));
    }
}
