// Stand-in for Firebase in-app messaging's shaded RxJava Predicate (minified ed.d).
package ed;

public interface d {
    boolean test(Object value);
}
