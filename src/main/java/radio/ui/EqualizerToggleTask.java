/*
 * Starts or stops the bars of the EqualizerView at index among the children of the radio
 * fragment's equalizerContainer, depending on playing.
 */
package radio.ui;

import es.claucookie.miniequalizerlibrary.EqualizerView;

/**
 * Starts or stops the bars of one equalizer in the radio screen.
 */
public final class EqualizerToggleTask implements Runnable {
    public final RadioFragment fragment;
    public final int index;
    public final boolean playing;

    public EqualizerToggleTask(RadioFragment fragment, int index, boolean playing) {
        this.fragment = fragment;
        this.index = index;
        this.playing = playing;
    }

    @Override
    public void run() {
        // An index out of range gives null from getChildAt, and the call on the next line then
        // throws NullPointerException.
        EqualizerView equalizerView = (EqualizerView) fragment.binding.equalizerContainer.getChildAt(index);
        if (playing) {
            equalizerView.animateBars();
        } else {
            equalizerView.stopBars();
        }
    }
}
