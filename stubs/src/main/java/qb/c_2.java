// Stand-in for Firebase in-app messaging's ApiClient (minified qb.c_2).
package qb;

import android.content.Context;

import java.util.function.Supplier;

public class c_2 {
    public Supplier<s_2> a;
    public y9.c_2 b;
    public Context c;
    public Clock d;
    public i0_2 e;

    public interface Clock {
        long a();
    }
}