/*
 * Passes each raw response to ApiClient.parseResponse and turns the resulting Single into a
 * Completable. Any parsed value is dropped, and only completion or the parse error is passed on.
 */
package data;

import app.network.ApiClient;

/**
 * Turns an API response into a Completable that completes when the response is a success and fails
 * with the error that ApiClient.parseResponse makes of it otherwise (the log-out waits for no body).
 */
public final class RepositoryFunction implements ae.c_2 {
    public final ApiClient client;
    public final int kind;

    public RepositoryFunction(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        return new xd.a_2(io.reactivex.Completable.fromSingle(client.parseResponse((fg.t_2) response)));
    }
}
