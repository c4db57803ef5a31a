/*
 * Creates the shared OkHttpClient on the first call, under a lock, so all streams reuse one client
 * and its connection pool.
 */
package app.network;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client the players load their streams with.
 */
public class HttpClientProvider {
    public static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
