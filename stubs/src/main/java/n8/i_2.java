// Stand-in for Play services' Task (minified n8.i_2): p isSuccessful, l getResult, k getException,
// r onSuccessTask, c addOnCompleteListener. A task never completes, or has completed unsuccessfully
// (failed); the onSuccessTask of a failed task fails too.
package n8;

public class i_2<T> {
    /** Whether the task has completed, unsuccessfully. */
    public final boolean failed;

    public i_2() {
        this(false);
    }

    public i_2(boolean failed) {
        this.failed = failed;
    }

    public boolean p() {
        return false;
    }

    public T l() {
        return null;
    }

    /**
     * A failed task gives null here, unlike Play services, which gives its exception.
     */
    public Exception k() {
        return null;
    }

    public <R> i_2<R> r(Object continuation) {
        return new i_2<>(failed);
    }

    public i_2<T> c(d listener) {
        if (failed) {
            listener.g(this);
        }
        return this;
    }
}
