// Stand-in for Firebase in-app messaging's shaded RxJava Action.
package functions;

public interface ActionFn {
    void run();
}