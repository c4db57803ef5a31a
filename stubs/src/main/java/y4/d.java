// Stands in for ExoPlayer's BasePlayer: pause and play set play-when-ready.
package y4;

public abstract class d implements s0_2 {

    public final void a() {
        u0(false);
    }

    public final void h() {
        u0(true);
    }

    public abstract boolean q();

    public abstract void u0(boolean playWhenReady);

    public abstract void Z(long positionMs);
}
