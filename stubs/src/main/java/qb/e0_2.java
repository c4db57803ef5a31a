// Stand-in for Firebase in-app messaging's DisplayCallbacksImpl (minified qb.e0_2).
package qb;

public class e0_2 {
    public static java.util.Map h;
    public b_2 a;

    public gc.v.a_2 a(ub.i_2 message, String value) {
        return null;
    }

    public interface b_2 {
    }

    public CompletableSupplier c;
    public j_2 f;

    public boolean b(Object action) {
        return false;
    }

    public void c(ub.i_2 message, String event, boolean countAsConversion) {
    }
}
