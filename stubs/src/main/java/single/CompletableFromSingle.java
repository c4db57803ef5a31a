// Stand-in for Firebase in-app messaging's shaded RxJava SingleFlatMapCompletable.
package single;

public class CompletableFromSingle<T> {
    public CompletableFromSingle(Object source, Object mapper, boolean delayErrors) {
    }
}