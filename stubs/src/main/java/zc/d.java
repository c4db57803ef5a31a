// Stand-in for Firebase in-app messaging's shaded RxJava Completable (minified zc.d).
package zc;

public class d {
    public void g(Object action) {
    }

    public d d(Object action) {
        return null;
    }
}
