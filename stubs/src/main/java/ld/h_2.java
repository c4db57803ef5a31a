// Stand-in for Firebase in-app messaging's shaded RxJava Maybe flatMap (minified ld.h_2).
package ld;

public final class h_2<T> extends zc.h_2<T> {
    public h_2(Object source, Object function) {
    }
}
