// Stand-in for ExoPlayer's AudioAttributes (minified a5.d).
package a5;

public final class d implements y4.g_2 {
    /**
     * Every argument is dropped here, whereas ExoPlayer's AudioAttributes keeps the int values in
     * public fields.
     */
    public d(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, Object audioAttributes) {
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }
}
