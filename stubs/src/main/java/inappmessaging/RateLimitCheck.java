// Stand-in for Firebase in-app messaging's rate limit predicate.
package inappmessaging;

public class RateLimitCheck {
    public RateLimitCheck(Object client, Object limit, int kind) {
    }
}