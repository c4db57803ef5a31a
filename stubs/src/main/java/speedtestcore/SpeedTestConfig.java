// Stand-in for the speed-test engine's settings: the order of the tests and how long each runs.
package speedtestcore;

public class SpeedTestConfig {
    /** I = IP, P = ping and jitter, D = download, U = upload, _ = a one-second pause. */
    public String testOrder = "IP_D_U";
    public int countPing = 10;
    /** Seconds of download and of upload. */
    public int timeDownload = 5;
    public int timeUpload = 5;
    /** Bytes asked for by each download request and sent by each upload request. */
    public int chunkSize = 1 << 20;
    public String telemetryExtra = "";
}
