// Stand-in for Room's DelegatingOpenHelper: d returns the wrapped helper.
package app.util;

public interface DelegatingHelper {
    g1.b_2 d();
}
