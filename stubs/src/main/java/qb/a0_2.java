// Stand-in for Firebase in-app messaging's analytics event logger (minified qb.a0_2).
package qb;

public interface a0_2 {
    void a(byte[] bytes);
}
