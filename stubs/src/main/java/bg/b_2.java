// Stand-in for OkHttp's HttpLoggingInterceptor under its minified name; b is the level, 0 to 3
// (none, basic, headers, body).
package bg;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class b_2 implements Interceptor {
    public int b;

    @Override
    public Response intercept(Chain chain) throws IOException {
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.values()[b]).intercept(chain);
    }
}
