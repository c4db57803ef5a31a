/*
 * Casts each response it is applied to as fg.t_2, hands it to the shared client's parseResponse
 * and returns whatever that gives back; a response of another type fails the cast.
 */
package app.network;

/**
 * Turns an API response into its body, or into the error that ApiClient.parseResponse makes of it.
 */
public final class ResponseHandler implements ae.c_2 {
    public final ApiClient client;
    public final int kind;

    public ResponseHandler(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        return client.parseResponse((fg.t_2) response);
    }
}
