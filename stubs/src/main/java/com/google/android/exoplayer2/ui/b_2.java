// Stands in for ExoPlayer's PlayerControlView; only its visibility listener is named.
package com.google.android.exoplayer2.ui;

public final class b_2 {

    public interface e_2 {
        void G(int visibility);
    }
}
