// Stand-in for AndroidX Transition's AutoTransition under its minified name: M sets the duration.
package k1;

import androidx.transition.AutoTransition;

public class a_2 extends AutoTransition {

    public a_2 M(long duration) {
        setDuration(duration);
        return this;
    }
}
