// Stand-in for the speed-test engine's test point: a server and the paths of its speed-test routes.
package testpoint;

public class TestServer {
    public final String name;
    public final String server;
    public final String dlURL;
    public final String ulURL;
    public final String pingURL;
    public final String getIpURL;
    /** The server's ping in milliseconds after selection, -1 when it did not answer. */
    public double ping = -1;

    public TestServer(String name, String server, String dlURL, String ulURL, String pingURL, String getIpURL) {
        this.name = name;
        this.server = server;
        this.dlURL = dlURL;
        this.ulURL = ulURL;
        this.pingURL = pingURL;
        this.getIpURL = getIpURL;
    }

    public String url(String path) {
        return server.endsWith("/") ? server + path : server + "/" + path;
    }
}
