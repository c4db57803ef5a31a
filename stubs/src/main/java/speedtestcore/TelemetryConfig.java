// Stand-in for the speed-test engine's telemetry settings: telemetry is off (no server takes it).
package speedtestcore;

public class TelemetryConfig {
    public String level = "disabled";
}
