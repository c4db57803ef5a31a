// Stand-in for the speed-test engine's worker: a thread that measures IP, ping and jitter, download and
// upload against the test server's routes in the configured order and reports to the handler.
package speedtestcore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import testpoint.TestServer;

public class SpeedTestWorker extends Thread {
    /** The least time between two speed reports, in ns. */
    static final long REPORT_INTERVAL = 200_000_000L;
    final SpeedTestRunner runner;
    final TestServer server;
    final SpeedTestConfig config;
    final TelemetryConfig telemetryConfig;
    final SpeedTestRunner.SpeedTestHandler handler;
    volatile boolean stopped;

    public SpeedTestWorker(SpeedTestRunner runner, TestServer server, SpeedTestConfig config,
            TelemetryConfig telemetryConfig, SpeedTestRunner.SpeedTestHandler handler) {
        this.runner = runner;
        this.server = server;
        this.config = config;
        this.telemetryConfig = telemetryConfig;
        this.handler = handler;
        start();
    }

    public void abort() {
        stopped = true;
    }

    @Override
    public void run() {
        try {
            for (char test : config.testOrder.toCharArray()) {
                if (stopped) {
                    return;
                }
                if (test == 'I') {
                    ipInfo();
                } else if (test == 'P') {
                    ping();
                } else if (test == 'D') {
                    download();
                } else if (test == 'U') {
                    upload();
                } else if (test == '_') {
                    Thread.sleep(1000);
                }
            }
            if (stopped) {
                return;
            }
            synchronized (runner.lock) {
                runner.state = 5;
            }
            handler.onEnd();
        } catch (Throwable t) {
            if (!stopped) {
                handler.onCriticalFailure(String.valueOf(t));
            }
        }
    }

    static HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setUseCaches(false);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }

    /** Reads the whole answer and gives its length. */
    static long drain(HttpURLConnection connection) throws IOException {
        if (connection.getResponseCode() != 200) {
            throw new IOException("HTTP " + connection.getResponseCode() + " from " + connection.getURL());
        }
        long total = 0;
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[16384];
            for (int n; (n = in.read(buffer)) > 0; ) {
                total += n;
            }
        }
        return total;
    }

    /** The time one request to url takes, in ms. */
    static double timeRequest(String url) throws IOException {
        long start = System.nanoTime();
        HttpURLConnection connection = open(url, "GET");
        drain(connection);
        connection.disconnect();
        return (System.nanoTime() - start) / 1e6;
    }

    static double mbps(long bytes, long nanos) {
        return nanos <= 0 ? 0 : bytes * 8 / (nanos / 1e9) / 1e6;
    }

    void ipInfo() throws Exception {
        HttpURLConnection connection = open(server.url(server.getIpURL), "GET");
        String body;
        try (InputStream in = connection.getInputStream()) {
            body = new String(in.readAllBytes(), "UTF-8");
        }
        connection.disconnect();
        handler.onIPInfoUpdate(new JSONObject(body).optString("ip"));
    }

    /** Ping is the shortest answer time, jitter the mean change between two answers in a row. */
    void ping() throws IOException {
        handler.onPingJitterUpdate(0, 0, 0);
        double ping = -1;
        double previous = -1;
        double changes = 0;
        for (int i = 0; i < config.countPing && !stopped; i++) {
            double time = timeRequest(server.url(server.pingURL));
            ping = ping < 0 ? time : Math.min(ping, time);
            if (previous >= 0) {
                changes += Math.abs(time - previous);
            }
            previous = time;
            handler.onPingJitterUpdate(ping, i == 0 ? 0 : changes / i, (i + 1) / (double) config.countPing);
        }
    }

    void download() throws IOException {
        handler.onDownloadUpdate(0, 0);
        long limit = config.timeDownload * 1_000_000_000L;
        long start = System.nanoTime();
        long lastReport = start;
        long bytes = 0;
        String url = server.url(server.dlURL) + "?bytes=" + config.chunkSize;
        while (!stopped) {
            HttpURLConnection connection = open(url, "GET");
            bytes += drain(connection);
            connection.disconnect();
            long now = System.nanoTime();
            if (now - start >= limit) {
                handler.onDownloadUpdate(mbps(bytes, now - start), 1);
                return;
            }
            if (now - lastReport >= REPORT_INTERVAL) {
                lastReport = now;
                handler.onDownloadUpdate(mbps(bytes, now - start), (now - start) / (double) limit);
            }
        }
    }

    void upload() throws IOException {
        handler.onUploadUpdate(0, 0);
        long limit = config.timeUpload * 1_000_000_000L;
        long start = System.nanoTime();
        long lastReport = start;
        long bytes = 0;
        byte[] chunk = new byte[config.chunkSize];
        while (!stopped) {
            HttpURLConnection connection = open(server.url(server.ulURL), "POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(chunk.length);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(chunk);
            }
            drain(connection);
            connection.disconnect();
            bytes += chunk.length;
            long now = System.nanoTime();
            if (now - start >= limit) {
                handler.onUploadUpdate(mbps(bytes, now - start), 1);
                return;
            }
            if (now - lastReport >= REPORT_INTERVAL) {
                lastReport = now;
                handler.onUploadUpdate(mbps(bytes, now - start), (now - start) / (double) limit);
            }
        }
    }
}
