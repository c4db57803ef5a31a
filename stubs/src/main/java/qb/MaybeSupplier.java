// Stand-in for a Firebase in-app messaging storage client whose a() gives a Maybe.
package qb;

public class MaybeSupplier {
    public zc.h_2 a() {
        return zc.h_2.f();
    }
}
