/*
 * Runs the speed test setup on a background SetupThread. That thread replaces any earlier runner,
 * registers one test server and asks the runner to select a server; SelectionCallback receives the
 * result and posts it to the UI thread. Four pages share one screen: all start hidden, and
 * showPage swaps the visible one, so each step of the flow only names its page. The runner lives
 * in the speedtest field, which both the setup thread and the UI thread read, and it is aborted
 * when the activity is destroyed.
 */
package com.obrizo.tv.speedtest.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.planet_digital.tv.R;

import app.main.handlers.ClickActionListener;
import app.speedtest.ActionClickListener;
import app.speedtest.StartTestClickListener;
import app.speedtest.UiTaskRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import speedtestcore.SpeedTestRunner;

import testpoint.TestServer;

/**
 * The speed test: selects the fastest test server, lets the user start the test and shows ping,
 * jitter, download and upload as they are measured. One page of the layout is shown at a time.
 */
public class SpeedtestActivity extends Activity {
    /**
     * onCreate hides every page listed here, so a page that is not in this array would stay
     * visible.
     */
    public static final int[] PAGES = {R.id.page_init, R.id.page_fail, R.id.page_serverSelect, R.id.page_test};
    public SpeedTestRunner speedtest;
    /** Set while the server selection page waits for the start button; a resume then selects again. */
    public boolean waitingForStart;
    /**
     * Null until the first call to showPage.
     */
    public View currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedtest);
        for (int page : PAGES) {
            findViewById(page).setVisibility(View.INVISIBLE);
        }
        // onCreate starts the flow directly; waitingForStart is still false at this point, so the
        // first onResume does not start it a second time.
        startTest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This holds only after the server selection page was shown; returning to the activity
        // then repeats setup and selection instead of keeping the old runner.
        if (waitingForStart) {
            waitingForStart = false;
            startTest();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setup failed or never finished.
        if (speedtest != null) {
            speedtest.abort();
        }
    }

    /** Sets up a new test and selects its server. */
    public void startTest() {
        // Starts a new thread on every call; that thread aborts the previous runner itself.
        new SetupThread(this).start();
    }

    /** Shows the page with this id in place of the current one; callable from any thread. */
    public void showPage(int id) {
        View page = findViewById(id);
        // currentPage is updated at once on the calling thread, so the next call already treats
        // the new page as the one to replace, even before the UI thread has run the swap.
        runOnUiThread(new UiTaskRunnable(currentPage, page, 0));
        currentPage = page;
    }

    public void showServerSelection(TestServer selected, List<TestServer> servers) {
        showPage(R.id.page_serverSelect);
        // Set here so that a later onResume runs setup again.
        waitingForStart = true;
        ArrayList<TestServer> available = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (TestServer server : servers) {
            // Servers with a negative ping are left out. available and names are filled together,
            // so a spinner position indexes available.
            if (server.ping >= 0) {
                available.add(server);
                names.add(server.name);
            }
        }
        Spinner spinner = findViewById(R.id.serverList);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        // The selected server's position among the kept servers is preselected in the spinner.
        spinner.setSelection(available.indexOf(selected));
        Button startButton = findViewById(R.id.start);
        // The listener receives the filtered server list, the spinner and the start button itself.
        startButton.setOnClickListener(new StartTestClickListener(this, available, spinner, startButton));
        startButton.requestFocus();
    }

    /** Two decimals below 10, one below 100, none above. */
    public String formatValue(double value) {
        // Examples: 9.876 gives 9.88, 42.34 gives 42.3 and 123.6 gives 124. Locale.ROOT keeps a
        // dot as the decimal separator on every device.
        if (value < 10) {
            return String.format(Locale.ROOT, "%.2f", value);
        }
        if (value < 100) {
            return String.format(Locale.ROOT, "%.1f", value);
        }
        return String.valueOf(Math.round(value));
    }

    /** Maps Mbit/s onto the gauge: fast at first, then ever slower towards its end. */
    public static int toGaugeValue(SpeedtestActivity activity, double mbps) {
        // Worked values: 0 Mbit/s gives 0, 1 gives 230, 4 gives 408 and 100 gives 927. The curve
        // approaches MAX_VALUE without reaching it, and the int cast truncates; a negative speed
        // yields NaN, which the cast turns into 0.
        return (int) (GaugeView.MAX_VALUE * (1 - 1 / Math.pow(1.3, Math.sqrt(mbps))));
    }

    public static void hideView(SpeedtestActivity activity, int id) {
        View view = activity.findViewById(id);
        // An id with no matching view is ignored; GONE also frees the space the view took in the
        // layout.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void showFailure(String message) {
        // The page switch is posted to the UI thread but the text is set immediately, so this
        // method must itself run on the UI thread, as both of its callers do.
        showPage(R.id.page_fail);
        ((TextView) findViewById(R.id.fail_text)).setText(message);
    }

    /** Makes the test with one server at the API's address, then selects it. */
    public static final class SetupThread extends Thread {
        public final SpeedtestActivity activity;

        public SetupThread(SpeedtestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The init page is requested before anything can fail, so a slow setup is already
            // visible.
            activity.showPage(R.id.page_init);
            SpeedTestRunner runner;
            try {
                // A running test is aborted before the field is replaced, so the old runner is
                // stopped before the new one is created.
                if (activity.speedtest != null) {
                    activity.speedtest.abort();
                }
                runner = new SpeedTestRunner();
                // The address comes from the api.base_url system property, with a built-in default
                // when the property is unset. The host part of the address is passed first,
                // followed by the full address and four fixed paths.
                String address = System.getProperty("api.base_url", "https://backend.example");
                runner.addTestPoint(new TestServer(Uri.parse(address).getHost(), address, "speedtest/garbage",
                        "speedtest/empty", "speedtest/empty", "speedtest/ip"));
                activity.speedtest = runner;
                // Hands this thread and the runner's test order to the UI thread.
                activity.runOnUiThread(new UiTaskRunnable(this, runner.config.testOrder, 1));
            } catch (RuntimeException e) {
                activity.speedtest = null;
                activity.runOnUiThread(() -> {
                    activity.showFailure(activity.getString(R.string.speedtest_setup_failed) + ": " + e.getMessage());
                    Button failButton = activity.findViewById(R.id.fail_button);
                    failButton.setOnClickListener(new ClickActionListener(this, failButton, 1));
                    failButton.requestFocus();
                });
                // Returning here means server selection never starts.
                return;
            }
            // Selection starts outside the try block, still on this background thread, and reports
            // its result through SelectionCallback.
            runner.selectServer(new SelectionCallback(this));
        }

        /** Shows the selected server, or the failure page when no server answered. */
        public static final class SelectionCallback implements SpeedTestRunner.ServerSelectedHandler {
            public final SetupThread thread;

            public SelectionCallback(SetupThread thread) {
                this.thread = thread;
            }

            @Override
            public void onServerSelected(TestServer server) {
                SpeedtestActivity activity = thread.activity;
                // All of the work below touches views, so it is posted to the UI thread.
                activity.runOnUiThread(() -> {
                    if (server == null) {
                        activity.showFailure(activity.getString(R.string.speedtest_no_servers));
                        Button failButton = activity.findViewById(R.id.fail_button);
                        failButton.setOnClickListener(new ActionClickListener(this, failButton, 0));
                        failButton.requestFocus();
                    } else {
                        // Passes the runner's full server list; showServerSelection does the
                        // filtering by ping.
                        activity.showServerSelection(server, activity.speedtest.servers);
                    }
                });
            }
        }
    }
}
