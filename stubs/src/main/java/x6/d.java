// Stand-in for an internal (minified x6.d) with its shared listener x.
package x6;

public final class d {
    public static final Object x = null;
}
