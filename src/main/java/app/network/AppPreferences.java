package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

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
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }
}
