/*
 * Only kind 6 acts: it casts target to RadioFragment and moves focus to its radio list, while
 * every other kind returns without touching target.
 */
package app.tasks;

import radio.ui.RadioFragment;

/**
 * A step that a fragment posts for later; kind selects the step and the type the target is cast
 * to.
 */
public final class DelayedFragmentTask implements Runnable {
    /**
     * Cast only in kind 6, so its type matters only there.
     */
    public final Object target;
    public final int kind;

    public DelayedFragmentTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                // After a radio's row was removed, focus goes back to the radio list.
                ((RadioFragment) target).binding.radioList.requestFocus();
                break;
            default:
                break;
        }
    }
}
