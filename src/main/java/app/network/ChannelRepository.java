/*
 * Lazily creates one repository that writes the service list path under service_list through the
 * shared AppPreferences.
 */
package app.network;

import android.content.Context;

/**
 * The service list that the TV input's setup hands back, kept in the preferences.
 */
public class ChannelRepository {
    public static ChannelRepository instance;
    public final AppPreferences prefs;

    public ChannelRepository(Context context) {
        prefs = AppPreferences.getInstance(context);
    }

    public static synchronized ChannelRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelRepository(context.getApplicationContext());
        }
        return instance;
    }

    public void saveServiceList(String path) {
        // commit() writes synchronously, unlike the apply() calls in AppPreferences, so the value
        // is on disk when this returns.
        prefs.preferences.edit().putString("service_list", path).commit();
    }
}
