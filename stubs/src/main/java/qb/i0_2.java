// Stand-in for Firebase in-app messaging's ProviderInstaller (minified qb.i0_2): a its context.
package qb;

public class i0_2 {
    public Object a;
}