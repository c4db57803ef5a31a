// Stand-in for Firebase in-app messaging's cache read callable (minified qb.e_2).
package qb;

public final class e_2 {
    public e_2(f_2 cacheClient) {
    }
}
