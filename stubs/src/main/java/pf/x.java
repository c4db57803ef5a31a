// Stand-in for OkHttp's OkHttpClient under its minified name: builds a real okhttp3.OkHttpClient.
package pf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class x {
    public final OkHttpClient client;

    public x(a_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.t, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : builder.c) {
            real.addInterceptor(interceptor);
        }
        this.client = real.build();
    }

    public static final class a_2 {
        public final List<Interceptor> c = new ArrayList<>();
        /** Connect, read and write timeouts in milliseconds. */
        public int r = 10000;
        public int s = 10000;
        public int t = 10000;
    }
}
