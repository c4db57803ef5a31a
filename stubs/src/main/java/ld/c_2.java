// Stand-in for Firebase in-app messaging's shaded RxJava Maybe from a task (minified ld.c_2).
package ld;

public final class c_2<T> extends zc.h_2<T> {
    public c_2(Object source) {
    }
}
