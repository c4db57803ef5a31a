// Stand-in for Firebase in-app messaging's campaign selector (minified qb.z_2).
package qb;

public final class z_2 {
    public z_2(b0_2 manager, String trigger, Object responseHandler, y_2 filter, Object mapper) {
    }
}
