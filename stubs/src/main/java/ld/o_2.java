// Stand-in for Firebase in-app messaging's shaded RxJava MaybeObserveOn (minified ld.o_2).
package ld;

public final class o_2<T> extends zc.h_2<T> {
    public o_2(zc.k_2 source, zc.o_2 scheduler) {
    }
}
