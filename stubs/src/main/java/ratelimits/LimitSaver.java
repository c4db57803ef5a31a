// Stand-in for Firebase in-app messaging's rate limit write-back.
package ratelimits;

public class LimitSaver {
    public LimitSaver(Object client) {
    }
}