/*
 * Shares one API service and its application through static fields, both null until assigned, and
 * supplies an OkHttp interceptor for the requests.
 */
package api;

import android.app.Application;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Holds the one API service that every ApiClient shares, and the application it was last built for.
 */
public class ApiServiceProvider {
    public static Application application;
    public static ApiService service;

    /**
     * Asks every call for a JSON answer.
     */
    public static class RequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // header() replaces any Accept value the request already had instead of adding a
            // second one.
            return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
        }
    }
}
