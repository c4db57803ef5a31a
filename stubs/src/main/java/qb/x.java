// Stand-in for a Firebase in-app messaging function (minified qb.x) with its shared instances r and s.
package qb;

public final class x {
    public static final x r = new x();
    public static final x s = new x();
}
