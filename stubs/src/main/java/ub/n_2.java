// Stand-in for Firebase in-app messaging's RateLimit (minified ub.n_2).
package ub;

public class n_2 {
    public Object b() {
        return null;
    }
}