/*
 * Carries one download sample to the speed test screen as a Runnable, updating the speed text,
 * gauge and progress bar in one run.
 */
package app.speedtest;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrizo.tv.speedtest.ui.GaugeView;
import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.planet_digital.tv.R;

public final class DownloadProgressUpdater implements Runnable {
  public final SpeedTestCallback owner;
  public final double downloadProgress;
  public final double downloadSpeed;

  public DownloadProgressUpdater(SpeedTestCallback owner, double downloadProgress, double downloadSpeed) {
    this.owner = owner;
    this.downloadProgress = downloadProgress;
    this.downloadSpeed = downloadSpeed;
  }

  @Override
  public final void run() {
    SpeedTestCallback owner = this.owner;
    double downloadProgress = this.downloadProgress;
    double downloadSpeed = this.downloadSpeed;
    ((TextView) owner.activity.findViewById(R.id.dlText)).setText(downloadProgress == 0.0D ? "..." : owner.activity.formatValue(downloadSpeed));
    GaugeView gauge = (GaugeView) owner.activity.findViewById(R.id.dlGauge);
    int gaugeValue;
    // Zero progress means no sample yet: the text shows "..." and the gauge shows 0 instead of a
    // value derived from the speed.
    if (downloadProgress == (double) 0) {
      gaugeValue = 0;
    } else {
      gaugeValue = SpeedtestActivity.toGaugeValue(owner.activity, downloadSpeed);
    }

    // After the gauge is set, the bar gets progress times 100 truncated to an int, so 0.456 shows
    // as 45.
    gauge.setValue(gaugeValue);
    ((ProgressBar) owner.activity.findViewById(R.id.dlProgress)).setProgress((int) (downloadProgress * (double) 100));
  }
}
