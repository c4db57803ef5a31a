/*
 * Static checks of the device: its model name, returned as the id, and whether it is a TV,
 * supports picture-in-picture, or offers speech recognition.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.speech.SpeechRecognizer;

/**
 * What the device is and offers.
 */
public class Device {

    public static String id() {
        return Build.MODEL;
    }

    public static boolean isTv(Context context) {
        // A device counts as a TV either by the leanback feature or by its current UI mode being
        // television. A device without that feature but running in TV mode therefore still
        // qualifies.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK)
                || (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                        == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isPipSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public static boolean isVoiceSearchAvailable(Context context) {
        return SpeechRecognizer.isRecognitionAvailable(context);
    }
}
