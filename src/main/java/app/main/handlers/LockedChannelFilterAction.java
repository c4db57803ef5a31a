/*
 * Wraps one hideLocked flag for two uses: a passes it to c0 on its argument, and test keeps or
 * drops a TvChannel.
 */
package app.main.handlers;

import com.obrizo.tv.models.model.TvChannel;

public final class LockedChannelFilterAction implements ae.d, a7.o_2.a_2 {
    public final boolean hideLocked;

    public LockedChannelFilterAction(boolean hideLocked) {
        this.hideLocked = hideLocked;
    }

    @Override
    public void a(Object obj) {
        boolean z = this.hideLocked;
        y4.s0_2.d target = (y4.s0_2.d) obj;
        target.c0(z);
    }

    @Override
    public boolean test(Object obj) {
        boolean z = this.hideLocked;
        TvChannel channel = (TvChannel) obj;
        // A channel passes unless both hideLocked is true and the channel is locked; with
        // hideLocked false, every channel passes.
        return !z || !channel.locked;
    }
}
