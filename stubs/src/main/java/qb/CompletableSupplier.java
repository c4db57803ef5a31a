// Stand-in for a Firebase in-app messaging client whose a() gives a Completable.
package qb;

public class CompletableSupplier {
    public zc.d a() {
        return new zc.d();
    }
}
