package o4;

import android.content.SharedPreferences;

/**
 * Preference helper: a flag written at once.
 */
public final class g_2 {
    private g_2() {
    }

    public static void j(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
