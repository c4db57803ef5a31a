// Stand-in for Firebase in-app messaging's GrpcClient (minified qb.s_2): a its stub.
package qb;

public class s_2 {
    public wc.b_2 a;
}