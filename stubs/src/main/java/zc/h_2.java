// Stand-in for Firebase in-app messaging's shaded RxJava Maybe (minified zc.h_2): operators give this maybe back.
package zc;

public class h_2<T> implements k_2<T> {
    public static h_2 f() {
        return new h_2();
    }

    public static h_2 i(Object item) {
        return new h_2();
    }

    /**
     * Each operator ignores its argument; RxJava's operators return a new Maybe.
     */
    public h_2 c(Object value) {
        return this;
    }

    public h_2 d(Object function) {
        return this;
    }

    public h_2 e(Object consumer) {
        return this;
    }

    public h_2 j(h_2 other) {
        return this;
    }

    public h_2 l(h_2 other) {
        return this;
    }
}
