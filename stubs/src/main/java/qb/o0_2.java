// Stand-in for Firebase in-app messaging's RateLimiterClient (minified qb.o0_2).
package qb;

public class o0_2 {
    public Object c() {
        return null;
    }
}