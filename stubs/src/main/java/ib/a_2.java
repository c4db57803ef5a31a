// Stand-in for Firebase in-app messaging display's FiamMain (minified ib.a_2): y the shown message, z its callbacks.
package ib;

import android.app.Activity;

public class a_2 {
    public ub.i_2 y;
    public fb.q_2 z;

    public void e(Activity activity) {
    }
}