/*
 * Copies one upload sample onto the speed test screen as a Runnable, updating the upload text,
 * gauge and progress bar in one run.
 */
package app.speedtest;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrizo.tv.speedtest.ui.GaugeView;
import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.planet_digital.tv.R;

public final class UploadProgressUpdater implements Runnable {
  public final SpeedTestCallback owner;
  public final double uploadProgress;
  public final double uploadSpeed;

  public UploadProgressUpdater(SpeedTestCallback owner, double uploadProgress, double uploadSpeed) {
    this.owner = owner;
    this.uploadProgress = uploadProgress;
    this.uploadSpeed = uploadSpeed;
  }

  @Override
  public final void run() {
    SpeedTestCallback owner = this.owner;
    double uploadProgress = this.uploadProgress;
    double uploadSpeed = this.uploadSpeed;
    ((TextView) owner.activity.findViewById(R.id.ulText)).setText(uploadProgress == 0.0D ? "..." : owner.activity.formatValue(uploadSpeed));
    GaugeView gauge = (GaugeView) owner.activity.findViewById(R.id.ulGauge);
    int gaugeValue;
    // Zero progress shows "..." and a zero gauge. Otherwise the speed goes through
    // SpeedtestActivity.toGaugeValue, the same conversion the download side uses.
    if (uploadProgress == (double) 0) {
      gaugeValue = 0;
    } else {
      gaugeValue = SpeedtestActivity.toGaugeValue(owner.activity, uploadSpeed);
    }

    // The bar then gets progress times 100 truncated to an int, so 0.999 shows as 99 and 1.0 as
    // 100.
    gauge.setValue(gaugeValue);
    ((ProgressBar) owner.activity.findViewById(R.id.ulProgress)).setProgress((int) (uploadProgress * (double) 100));
  }
}
