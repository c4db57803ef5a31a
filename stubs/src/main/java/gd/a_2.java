// Stand-in for Firebase in-app messaging's shaded RxJava Functions (minified gd.a_2) with its array function a_3.
package gd;

public final class a_2 {
    public static final class a_3<T> {
        public a_3(Object function) {
        }
    }
}
