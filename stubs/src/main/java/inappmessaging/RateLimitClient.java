// Stand-in for Firebase in-app messaging's RateLimiterClient.
package inappmessaging;

public class RateLimitClient {
    public static RateLimitRecord EMPTY;

    public RateCounter newCounter() {
        return null;
    }
}