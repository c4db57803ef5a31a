// Stand-in for a Firebase in-app messaging trigger filter (minified qb.y_2).
package qb;

public final class y_2 {
    public y_2(b0_2 manager, String trigger, int kind) {
    }
}
