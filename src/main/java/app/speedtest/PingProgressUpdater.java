/*
 * Writes one ping and jitter sample into their text views on the speed test screen, showing "..."
 * for both while progress is still zero.
 */
package app.speedtest;

import android.widget.TextView;

import com.planet_digital.tv.R;

public final class PingProgressUpdater implements Runnable {
  public final SpeedTestCallback owner;
  public final double progress;
  public final double pingValue;
  public final double jitterValue;

  public PingProgressUpdater(SpeedTestCallback owner, double progress, double pingValue, double jitterValue) {
    this.owner = owner;
    this.progress = progress;
    this.pingValue = pingValue;
    this.jitterValue = jitterValue;
  }

  @Override
  public final void run() {
    // Both texts depend on the shared progress value, not on their own readings, so a zero ping
    // with nonzero progress still shows as a formatted 0.
    SpeedTestCallback owner = this.owner;
    double progress = this.progress;
    double pingValue = this.pingValue;
    double jitterValue = this.jitterValue;
    ((TextView) owner.activity.findViewById(R.id.pingText)).setText(progress == 0.0D ? "..." : owner.activity.formatValue(pingValue));
    ((TextView) owner.activity.findViewById(R.id.jitterText)).setText(progress == 0.0D ? "..." : owner.activity.formatValue(jitterValue));
  }
}
