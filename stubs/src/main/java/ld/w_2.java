// Stand-in for Firebase in-app messaging's shaded RxJava MaybeZipArray (minified ld.w_2).
package ld;

public final class w_2<T> extends zc.h_2<T> {
    public w_2(zc.k_2[] sources, Object zipper) {
    }
}
