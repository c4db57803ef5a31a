// Stands in for ExoPlayer's PlaybackException: the failure is its cause.
package y4;

public class p0_2 extends Exception implements g_2 {

    /**
     * The bundle is not read, unlike ExoPlayer, which restores the error from it.
     */
    public p0_2(android.os.Bundle bundle) {
    }

    public p0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
