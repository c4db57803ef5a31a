// Stand-in for Firebase in-app messaging's shaded RxJava MaybeSwitchIfEmptySingle.
package single;

public class FallbackSingle<T> {
    public FallbackSingle(Object source, Object other) {
    }
}