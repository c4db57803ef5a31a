// Stand-in for Firebase in-app messaging's shaded RxJava MaybeFromCallable (minified ld.i_2).
package ld;

public final class i_2<T> extends zc.h_2<T> {
    public i_2(Object callable) {
    }
}
