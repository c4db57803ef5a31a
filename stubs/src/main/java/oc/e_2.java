// Stand-in for RxPermissions (minified oc.e_2): answers from the activity's real permission state.
package oc;

import android.app.Activity;

public class e_2 {
    /** The trigger that starts a check. */
    public static final Object b = new Object();

    public final Activity activity;

    public e_2(Activity activity) {
        this.activity = activity;
    }
}
