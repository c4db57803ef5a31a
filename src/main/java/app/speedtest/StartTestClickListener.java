/*
 * Starts a speed test when clicked. It takes the server chosen in the spinner, shows the test
 * page, stores the server on the activity's SpeedTestRunner and resets every result view to zero.
 * It then collapses the result area and hides the share button. Under the runner's lock, it moves
 * the runner to the running state, writes telemetry extras and creates a SpeedTestWorker that
 * reports through a SpeedTestCallback. The runner state goes to 3 once a server is set and to 4
 * when the test runs, and each step checks the state before changing it.
 */
package app.speedtest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.main.handlers.MainClickHandler;

import com.obrizo.tv.speedtest.ui.GaugeView;
import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.planet_digital.tv.R;

import java.util.ArrayList;

import org.json.JSONObject;

import speedtestcore.SpeedTestRunner;
import speedtestcore.SpeedTestWorker;

import testpoint.TestServer;

public final class StartTestClickListener implements View.OnClickListener {
  public final SpeedtestActivity activity;
  public final ArrayList servers;
  public final Spinner serverSpinner;
  public final Button startButton;

  public StartTestClickListener(SpeedtestActivity activity, ArrayList servers, Spinner serverSpinner, Button startButton) {
    this.activity = activity;
    this.servers = servers;
    this.serverSpinner = serverSpinner;
    this.startButton = startButton;
  }

  @Override
  public final void onClick(View it) {
    SpeedtestActivity activity = this.activity;
    ArrayList servers = this.servers;
    Spinner serverSpinner = this.serverSpinner;
    Button startButton = this.startButton;
    activity.waitingForStart = false;
    // The spinner position indexes servers directly, so the spinner must list servers in the same
    // order as this list.
    TestServer server = (TestServer) servers.get(serverSpinner.getSelectedItemPosition());

    activity.showPage(R.id.page_test);
    SpeedTestRunner selectionRunner = activity.speedtest;
    // Storing the server is refused while the state is 2, and a null entry is refused before
    // anything is written.
    synchronized (selectionRunner.lock) {
      if (selectionRunner.state == 2) {
        throw new IllegalStateException("Server selection is in progress");
      }
      if (server == null) {
        throw new IllegalArgumentException("t is null");
      }
      selectionRunner.server = server;
      // State 3 is the minimum the start step below requires.
      selectionRunner.state = 3;
    }

    ((TextView) activity.findViewById(R.id.serverName)).setText(server.name);
    ((TextView) activity.findViewById(R.id.dlText)).setText(activity.formatValue(0.0D));
    ((TextView) activity.findViewById(R.id.ulText)).setText(activity.formatValue(0.0D));
    ((TextView) activity.findViewById(R.id.pingText)).setText(activity.formatValue(0.0D));
    ((TextView) activity.findViewById(R.id.jitterText)).setText(activity.formatValue(0.0D));
    ((ProgressBar) activity.findViewById(R.id.dlProgress)).setProgress(0);
    ((ProgressBar) activity.findViewById(R.id.ulProgress)).setProgress(0);
    ((GaugeView) activity.findViewById(R.id.dlGauge)).setValue(0);
    ((GaugeView) activity.findViewById(R.id.ulGauge)).setValue(0);
    ((TextView) activity.findViewById(R.id.ipInfo)).setText("");

    ((ImageView) activity.findViewById(R.id.logo_inapp)).setOnClickListener(
            new MainClickHandler(activity, 6)
    );

    final View endTestArea = activity.findViewById(R.id.endTestArea);
    // The height is read before it is set to zero, so the callback receives the area's full height
    // even though the area is collapsed.
    final int endTestAreaHeight = endTestArea.getHeight();

    // Collapse the result area until the test finishes
    ViewGroup.LayoutParams layoutParams = endTestArea.getLayoutParams();
    layoutParams.height = 0;
    endTestArea.setLayoutParams(layoutParams);

    activity.findViewById(R.id.shareButton).setVisibility(View.GONE);
    SpeedTestRunner runner = activity.speedtest;

    final SpeedTestCallback resetCallback = new SpeedTestCallback(activity, endTestArea, endTestAreaHeight);
    // Inside this block no other holder of runner.lock can change the state between the checks and
    // the write of 4.
    synchronized (runner.lock) {
      int state = runner.state;
      if (state < 3) {
        throw new IllegalStateException("Server hasn't been selected yet");
      }
      if (state == 4) {
        throw new IllegalStateException("Test already running");
      }
      runner.state = 4;

      try {
        // Telemetry holds the server name, plus the runner's extra only when that is non-empty.
        // Any failure while building it is swallowed, and the worker is still created with
        // whatever telemetryExtra held before.
        JSONObject telemetry = new JSONObject();
        String extra = runner.extra;
        if (extra != null && !extra.isEmpty()) {
          telemetry.put("extra", runner.extra);
        }

        telemetry.put("server", runner.server.name);
        runner.config.telemetryExtra = telemetry.toString();
      } catch (Throwable ignored) {
      }

      // The worker gets the callback built above, which holds the collapsed area and its saved
      // height.
      runner.worker = new SpeedTestWorker(runner, runner.server, runner.config, runner.telemetryConfig, resetCallback);
    }
    // Clearing the start button's listener makes later taps do nothing until a new listener is
    // set.
    startButton.setOnClickListener(null);
  }

}
