// Stand-in for a Firebase in-app messaging function (minified qb.n_2) with its shared instance r.
package qb;

public final class n_2 {
    public static final n_2 r = new n_2();
}
