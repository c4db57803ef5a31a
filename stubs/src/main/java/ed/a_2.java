// Stand-in for Firebase in-app messaging's shaded RxJava Action (minified ed.a_2).
package ed;

public interface a_2 {
    void run();
}
