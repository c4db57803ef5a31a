/*
 * Wraps one hideLocked flag for two uses: a passes it to b on its argument, and test keeps or
 * drops a TvChannel.
 */
package app.main.handlers;

import com.obrizo.tv.models.model.TvChannel;

public final class LockedChannelPredicate implements ae.d, a7.o_2.a_2 {
  public final boolean hideLocked;

  public LockedChannelPredicate(boolean hideLocked) {
    this.hideLocked = hideLocked;
  }

  @Override
  public void a(Object obj) {
    boolean hideLocked = this.hideLocked;
    ((y4.s0_2.d) obj).b(hideLocked);
  }

  @Override
  public boolean test(Object obj) {
    boolean hideLocked = this.hideLocked;
    TvChannel channel = (TvChannel) obj;
    // A channel is rejected only when hideLocked is set and the channel is locked.
    return !hideLocked || !channel.locked;
  }
}
