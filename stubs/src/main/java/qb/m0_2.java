// Stand-in for Firebase in-app messaging's RateLimit proto (minified qb.m0_2).
package qb;

public class m0_2 {
    public Object z(Object first, Object second) {
        return null;
    }
}