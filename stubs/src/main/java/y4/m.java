// Stand-in for ExoPlayer's DeviceInfo (minified y4.m).
package y4;

public final class m implements g_2 {
    /**
     * Arguments are dropped; ExoPlayer's DeviceInfo stores them.
     */
    public m(int playbackType, int minVolume, int maxVolume) {
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}
