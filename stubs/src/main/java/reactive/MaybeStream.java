// Stand-in for Firebase in-app messaging's shaded RxJava Maybe.
package reactive;

public class MaybeStream {
    public static MaybeStream empty() {
        return null;
    }

    public MaybeStream switchIfEmpty(MaybeStream other) {
        return null;
    }

    public MaybeStream doOnSuccess(Object consumer) {
        return null;
    }

    public MaybeStream doOnError(Object consumer) {
        return null;
    }

    public MaybeStream onErrorResumeNext(MaybeStream next) {
        return null;
    }
}