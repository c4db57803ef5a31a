/*
 * Handles one click, with the tag choosing the action. Tag 0 starts the speed test through a setup
 * callback's activity and detaches the given button's listener. Any other tag opens a share
 * chooser for a result URL.
 */
package app.speedtest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.planet_digital.tv.R;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Tag 0 selects the start branch; every other value, such as the 1 that UiTaskRunnable passes,
   * selects sharing.
   */
  public final int tag;
  public final Object target;
  public final Object payload;

  public ActionClickListener(Object target, Object payload, int tag) {
    this.tag = tag;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View it) {
    switch (tag) {
      case 0: {
        final SpeedtestActivity.SetupThread.SelectionCallback callback =
            (SpeedtestActivity.SetupThread.SelectionCallback) this.target;
        final Button stopButton = (Button) this.payload;

        SpeedtestActivity activity = callback.thread.activity;
        activity.startTest();
        // After the test starts, clearing this listener makes later taps on the button do nothing
        // until a new listener is set.
        stopButton.setOnClickListener(null);
        break;
      }
      default: {
        final SpeedTestCallback callback = (SpeedTestCallback) this.target;
        final String shareUrl = (String) this.payload;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        Activity activity = callback.activity;
        // The URL travels as plain text in EXTRA_TEXT, and the chooser title comes from
        // R.string.test_share.
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.test_share)));
      }
    }

  }
}
