// Stand-in for Firebase in-app messaging's shaded RxJava Maybe operator (minified ld.e_2).
package ld;

public final class e_2<T> extends zc.h_2<T> {
    public e_2(zc.h_2 source, Object function) {
    }
}
