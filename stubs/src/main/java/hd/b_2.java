// Stand-in for Firebase in-app messaging's shaded RxJava FuseToCompletable (minified hd.b_2).
package hd;

public interface b_2 {
    zc.d a();
}
