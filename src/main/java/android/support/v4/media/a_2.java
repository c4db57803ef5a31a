package android.support.v4.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.obrizo.tv.screens.main.MainActivity;

import app.main.handlers.MainEventObserver;
import app.main.handlers.MainStateObserver;
import app.network.ApiClient;
import rxutil.ResponseChains;

/**
 * The app's small static helpers, merged into one class by the minifier.
 */
public final class a_2 {
    public static StringBuilder m(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    public static <T> xd.n_2<T> q(ApiClient client, int kind, xd.n_2<fg.t_2<T>> request) {
        return ResponseChains.attach(client, kind, request);
    }

    public static void s(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void t(Context context, int colorId, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public static void u(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        liveData.observe(owner, new MainEventObserver(activity, kind));
    }

    public static <T> xd.n_2<T> w(ApiClient client, int kind, xd.n_2<fg.t_2<T>> request) {
        return ResponseChains.attach(client, kind, request);
    }

    public static void x(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        liveData.observe(owner, new MainStateObserver(activity, kind));
    }
}
