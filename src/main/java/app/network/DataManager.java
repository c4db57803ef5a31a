/*
 * Lazily creates one DataManager holding the application context, so callers may pass any context,
 * including an activity.
 */
package app.network;

import android.content.Context;

/**
 * The application-wide data holder that every ApiClient is handed.
 */
public class DataManager {
    public static DataManager instance;
    public final Context context;

    public DataManager(Context context) {
        this.context = context;
    }

    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager(context.getApplicationContext());
        }
        return instance;
    }
}
