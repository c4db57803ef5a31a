// Stand-in for the preview-seek-bar library's PreviewTimeBar: a plain view for the player controls layout.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PreviewTimeBar extends View {
    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
