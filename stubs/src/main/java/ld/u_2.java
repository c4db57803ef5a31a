// Stand-in for Firebase in-app messaging's shaded RxJava Maybe-to-Completable (minified ld.u_2).
package ld;

public final class u_2<T> extends zc.d {
    public u_2(Object source) {
    }
}
