// Stands in for the mini equalizer library's EqualizerView: a plain frame holding its bars
// (music_bar1..3 in the layout), started and stopped by the app.
package es.claucookie.miniequalizerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EqualizerView extends FrameLayout {
    public boolean animating;

    public EqualizerView(Context context) {
        super(context);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateBars() {
        // Only sets a flag; the library animates its three bars.
        animating = true;
    }

    public void stopBars() {
        animating = false;
    }
}
