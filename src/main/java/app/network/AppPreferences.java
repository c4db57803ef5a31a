/*
 * Lazily creates one holder over the private app_preferences file, with a Gson for fields stored
 * as JSON. Category ids round-trip through JSON, and the language is written the same way.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.model.Language;

/**
 * The one shared-preferences holder: tokens, customer, language and category ids saved as JSON.
 */
public class AppPreferences {
    public static AppPreferences instance;
    public final SharedPreferences preferences;
    public final Gson gson = new Gson();

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the static instance never holds on to an
            // activity.
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        // apply() writes to disk in the background, while readers of the same SharedPreferences
        // see the value at once.
        prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public CategoryIds getCategoryIds() {
        // A missing key gives a null string, which Gson turns into null, so a fresh CategoryIds is
        // returned in its place.
        CategoryIds ids = gson.fromJson(preferences.getString("category_ids", null), CategoryIds.class);
        return ids == null ? new CategoryIds() : ids;
    }

    public void saveCategoryIds(CategoryIds ids) {
        preferences.edit().putString("category_ids", gson.toJson(ids)).apply();
    }

    public void setLanguage(Language language) {
        preferences.edit().putString("language", gson.toJson(language)).apply();
    }
}
