// Stand-in for the speed-test engine's front: its test servers, the selected one, its state and the running test.
package speedtestcore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import testpoint.TestServer;

public class SpeedTestRunner {
    public final Object lock = new Object();
    /** 0 new, 1 servers added, 2 selecting a server, 3 server selected, 4 test running, 5 ended. */
    public int state;
    public final List<TestServer> servers = new ArrayList<>();
    public TestServer server;
    public String extra;
    public SpeedTestConfig config = new SpeedTestConfig();
    public TelemetryConfig telemetryConfig = new TelemetryConfig();
    public SpeedTestWorker worker;

    public void addTestPoint(TestServer testServer) {
        synchronized (lock) {
            if (state > 1) {
                throw new IllegalStateException("Cannot add test points at this moment");
            }
            servers.add(testServer);
            state = 1;
        }
    }

    /** Pings every server on the calling thread and hands on the one that answered fastest, or null. */
    public void selectServer(ServerSelectedHandler handler) {
        synchronized (lock) {
            if (state != 1) {
                throw new IllegalStateException("No test points to select from");
            }
            state = 2;
        }
        TestServer best = null;
        for (TestServer testServer : servers) {
            testServer.ping = -1;
            for (int i = 0; i < 3; i++) {
                try {
                    double ping = SpeedTestWorker.timeRequest(testServer.url(testServer.pingURL));
                    if (testServer.ping < 0 || ping < testServer.ping) {
                        testServer.ping = ping;
                    }
                } catch (IOException e) {
                    break;
                }
            }
            if (testServer.ping >= 0 && (best == null || testServer.ping < best.ping)) {
                best = testServer;
            }
        }
        synchronized (lock) {
            server = best;
            state = best == null ? 1 : 3;
        }
        handler.onServerSelected(best);
    }

    public void abort() {
        synchronized (lock) {
            if (worker != null) {
                worker.abort();
            }
            state = 5;
        }
    }

    public interface ServerSelectedHandler {
        void onServerSelected(TestServer server);
    }

    /** What a running test reports; speeds in Mbit/s, ping and jitter in ms, progress from 0 to 1. */
    public abstract static class SpeedTestHandler {
        public abstract void onDownloadUpdate(double speed, double progress);

        public abstract void onUploadUpdate(double speed, double progress);

        public abstract void onPingJitterUpdate(double ping, double jitter, double progress);

        public abstract void onIPInfoUpdate(String ipInfo);

        public abstract void onEnd();

        public abstract void onCriticalFailure(String error);
    }
}
