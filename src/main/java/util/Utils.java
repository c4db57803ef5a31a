/*
 * Static helpers shared across screens. The four LiveEvent fields exist once per process, so each
 * value set on one reaches each observer registered at that moment once. showMessage does nothing
 * for a null activity. logPlayerError logs the label and id with the throwable and also sends the
 * throwable to Sentry.
 */
package util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import io.sentry.Sentry;

/**
 * Player helpers: playback errors are logged and reported, messages shown as toasts, whether the
 * player's hint has been seen, the event that makes the main player play its channel again, and the
 * events set as the guide player opens (deviceRotation from the player, playbackFlag from a movie).
 */
public class Utils {
    public static final LiveEvent<Boolean> hintSeen = new LiveEvent<>();
    public static final LiveEvent<Boolean> playerEvent = new LiveEvent<>();
    public static final LiveEvent<Boolean> deviceRotation = new LiveEvent<>();
    public static final LiveEvent<Boolean> playbackFlag = new LiveEvent<>();

    public static void showMessage(Activity activity, String message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void logPlayerError(String label, long id, Throwable error) {
        Log.e("**com.arena**", "player error " + label + " " + id, error);
        Sentry.captureException(error);
    }
}
