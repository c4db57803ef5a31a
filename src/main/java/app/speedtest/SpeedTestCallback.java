/*
 * Bridges the speed test engine's callbacks to the test page. Each update is wrapped in a Runnable
 * and posted through runOnUiThread; dedicated updater classes, given this callback and the values,
 * handle download, upload and ping progress. At the end the collapsed result area gets back the
 * height captured at construction, and the restart button is wired and focused. A critical failure
 * shows the failure message and focuses its button.
 */
package app.speedtest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.planet_digital.tv.R;

import app.main.handlers.ClickActionListener;

import speedtestcore.SpeedTestRunner;

/**
 * Shows a running test's results on the test page. The engine calls it from its own thread, so
 * every change goes through the UI thread.
 */
public final class SpeedTestCallback extends SpeedTestRunner.SpeedTestHandler {
  public final SpeedtestActivity activity;
  public final View endTestArea;
  /**
   * The result area's full height, saved by the creator so that onEnd can restore it after the
   * area was collapsed.
   */
  public final int endTestAreaHeight;

  public SpeedTestCallback(SpeedtestActivity activity, View endTestArea, int endTestAreaHeight) {
    this.activity = activity;
    this.endTestArea = endTestArea;
    this.endTestAreaHeight = endTestAreaHeight;
  }

  @Override
  public final void onDownloadUpdate(double speed, double progress) {
    // The updater takes progress before speed, the reverse of this method's order.
    activity.runOnUiThread(new DownloadProgressUpdater(this, progress, speed));
  }

  @Override
  public final void onUploadUpdate(double speed, double progress) {
    activity.runOnUiThread(new UploadProgressUpdater(this, progress, speed));
  }

  @Override
  public final void onPingJitterUpdate(double ping, double jitter, double progress) {
    // Arguments go in as progress, ping, jitter, the order the updater takes.
    activity.runOnUiThread(new PingProgressUpdater(this, progress, ping, jitter));
  }

  @Override
  public final void onIPInfoUpdate(String ipInfo) {
    // The IP text is set directly inside a lambda, with no separate updater class.
    activity.runOnUiThread(() -> ((TextView) activity.findViewById(R.id.ipInfo)).setText(ipInfo));
  }

  // The result area collapsed at the start gets its height back, with the restart button.
  @Override
  public final void onEnd() {
    activity.runOnUiThread(() -> {
      // The params are changed and then set back, because changing the height field alone does not
      // request a new layout.
      ViewGroup.LayoutParams layoutParams = endTestArea.getLayoutParams();
      layoutParams.height = endTestAreaHeight;
      endTestArea.setLayoutParams(layoutParams);
      Button restartButton = activity.findViewById(R.id.restartButton);
      // The restart listener gets this callback and the button itself.
      restartButton.setOnClickListener(new ResetButtonClickListener(this, restartButton));
      // once the area is laid out again: a button without a size can't take the focus
      restartButton.post(restartButton::requestFocus);
    });
  }

  @Override
  public final void onCriticalFailure(String error) {
    activity.runOnUiThread(() -> {
      activity.showFailure(activity.getString(R.string.speedtest_failed));
      Button failButton = activity.findViewById(R.id.fail_button);
      // ClickActionListener kind 2 gets this callback and the fail button; unlike restart, focus
      // is requested at once.
      failButton.setOnClickListener(new ClickActionListener(this, failButton, 2));
      failButton.requestFocus();
    });
  }
}
