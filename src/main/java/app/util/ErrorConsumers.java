package app.util;

import android.util.Log;

/**
 * Error consumers of background work whose failure is only logged.
 */
public final class ErrorConsumers implements ae.b_2<Throwable> {
    public static final ErrorConsumers SAVE_CHANNELS_ERROR = new ErrorConsumers("channels not saved");
    public static final ErrorConsumers HIDE_INFO_ERROR = new ErrorConsumers("channel info not hidden");

    public final String message;

    public ErrorConsumers(String message) {
        this.message = message;
    }

    @Override
    public void e(Throwable throwable) {
        Log.e("**com.arena**", message, throwable);
    }
}
