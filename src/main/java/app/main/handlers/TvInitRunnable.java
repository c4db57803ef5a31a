/*
 * Holds two shared actions, of kinds 1 and 0, whose run does nothing for any kind; they can stand
 * in wherever an ae.a_2 callback is needed.
 */
package app.main.handlers;

/**
 * Empty actions used as callbacks; neither variant has any effect.
 */
public final class TvInitRunnable implements ae.a_2 {

    public static final TvInitRunnable tvActivityInit = new TvInitRunnable(1);
    public static final TvInitRunnable noOp = new TvInitRunnable(0);

    public final int kind;

    public TvInitRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
