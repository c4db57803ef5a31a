// Stand-in for Firebase in-app messaging's ThickContent campaign (minified ec.c_2): A is-test-campaign, D its triggers.
package ec;

import java.util.Collections;
import java.util.List;

public class c_2 {
    public boolean A() {
        return false;
    }

    public List<fb.h_2> D() {
        return Collections.emptyList();
    }
}
