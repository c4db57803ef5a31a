// Stand-in for Firebase in-app messaging's Logging.
package logging;

public final class LogUtil {
    public static void debug(String message) {
    }
}