// Stand-in for RxJava 2's Disposable under its minified name.
package yd;

public interface c_2 {
    void g();
}
