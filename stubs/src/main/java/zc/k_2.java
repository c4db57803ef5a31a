// Stand-in for Firebase in-app messaging's shaded RxJava MaybeSource (minified zc.k_2).
package zc;

public interface k_2<T> {
}
