/*
 * One listener class serves two screens. Kind 2 casts target to AddM3uFragment and kind 5 casts it
 * to RadioFragment, so kind and target must be paired at construction or the cast throws
 * ClassCastException.
 */
package app.click;

import android.view.View;

import app.tv.channels.AddM3uFragment;
import radio.ui.RadioFragment;

/**
 * A click listener whose kind decides the screen type of target and what the click does.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                AddM3uFragment fragment = (AddM3uFragment) target;
                // The URL and the name are read from the inputs at click time and passed
                // unchanged, in that order, to addM3uList.
                fragment.viewModel.addM3uList(fragment.binding.urlInput.getText().toString(),
                        fragment.binding.nameInput.getText().toString());
                return;
            }
            case 5: {
                // The radio's play button pauses a playing radio and plays a paused one.
                RadioFragment fragment = (RadioFragment) target;
                if (fragment.viewModel.radioPlaying.q) {
                    ((y4.d) fragment.player.x).a();
                } else {
                    ((y4.d) fragment.player.x).h();
                }
                return;
            }
            default:
                // Any other kind does nothing.
                return;
        }
    }
}
