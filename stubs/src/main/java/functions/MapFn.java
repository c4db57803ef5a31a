// Stand-in for Firebase in-app messaging's shaded RxJava Function.
package functions;

public interface MapFn {
    Object apply(Object obj);
}