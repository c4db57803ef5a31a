// Stand-in for Firebase in-app messaging's ProtoStorageClient: a reads with a parser.
package qb;

public class ProtoStorageClient {
    public zc.h_2 a(Object parser) {
        return zc.h_2.f();
    }

    public zc.d b(Object message) {
        return null;
    }
}
