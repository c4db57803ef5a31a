// Stand-in for Firebase in-app messaging's shaded RxJava Function (minified ed.c_2).
package ed;

public interface c_2 {
    Object apply(Object value);
}
