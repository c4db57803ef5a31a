/*
 * attach wraps the request in ke.c_2 with an app.network.ResponseHandler of the given kind, giving
 * a stream typed by the parsed body T.
 */
package rxutil;

import app.network.ApiClient;
import app.network.ResponseHandler;

import xd.n_2;

public final class ResponseChains {
    /**
     * Chains the parsing of an API response onto the request: its body, or its error.
     */
    public static <T> n_2<T> attach(ApiClient client, int kind, n_2<fg.t_2<T>> request) {
        return new ke.c_2<>(request, new ResponseHandler(client, kind));
    }
}
