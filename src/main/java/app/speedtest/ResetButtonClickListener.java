/*
 * Restarts the speed test on click through the owner's activity, then clears the listener of the
 * button it was given so further taps do nothing.
 */
package app.speedtest;

import android.view.View;
import android.widget.Button;

import com.obrizo.tv.speedtest.ui.SpeedtestActivity;

public final class ResetButtonClickListener implements View.OnClickListener {
  public final SpeedTestCallback owner;
  public final Button closeButton;

  public ResetButtonClickListener(SpeedTestCallback owner, Button closeButton) {
    this.owner = owner;
    this.closeButton = closeButton;
  }

  @Override
  public final void onClick(View it) {
    SpeedTestCallback owner = this.owner;
    Button closeButton = this.closeButton;
    SpeedtestActivity activity = owner.activity;
    activity.startTest();
    closeButton.setOnClickListener(null);
  }
}
