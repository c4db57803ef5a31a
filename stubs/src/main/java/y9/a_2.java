// Stand-in for Crashlytics' Logger (minified y9.a_2): A debug, M warning.
package y9;

public class a_2 {
    public static final a_2 s = new a_2();

    /**
     * Empty, so nothing reaches Logcat, unlike Crashlytics' Logger, which logs at enabled levels.
     */
    public void A(String message) {
    }

    public void M(String message) {
    }
}
