// Stand-in for Firebase in-app messaging's RateLimit.
package messagemodel;

public class LimitSpec {
    public String getKey() {
        return null;
    }
}