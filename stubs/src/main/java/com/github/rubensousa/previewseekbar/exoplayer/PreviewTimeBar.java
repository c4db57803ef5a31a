// Stand-in for the preview-seek-bar library's PreviewTimeBar: a plain view for the player controls layout.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.rubensousa.previewseekbar.PreviewLoader;

/**
 * Draws nothing and only stores settings; the library's PreviewTimeBar is a full ExoPlayer time
 * bar.
 */
public class PreviewTimeBar extends View {
    public PreviewLoader previewLoader;
    public boolean previewEnabled;
    public int keyCountIncrement;
    public int scrubberColor;

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreviewLoader(PreviewLoader previewLoader) {
        this.previewLoader = previewLoader;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public void setKeyCountIncrement(int keyCountIncrement) {
        this.keyCountIncrement = keyCountIncrement;
    }

    public void setScrubberColor(int scrubberColor) {
        this.scrubberColor = scrubberColor;
    }
}
