// Stand-in for the preview-seek-bar library's PreviewLoader: loads the preview for a position.
package com.github.rubensousa.previewseekbar;

public interface PreviewLoader {
    void loadPreview(long currentPosition, long max);
}
