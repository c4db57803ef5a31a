// Stand-in for Play services' Task (minified n8.i_2): p isSuccessful, l getResult, k getException,
// r onSuccessTask, c addOnCompleteListener (never completes).
package n8;

public class i_2<T> {
    public boolean p() {
        return false;
    }

    public T l() {
        return null;
    }

    public Exception k() {
        return null;
    }

    public <R> i_2<R> r(Object continuation) {
        return new i_2<>();
    }

    public i_2<T> c(d listener) {
        return this;
    }
}
