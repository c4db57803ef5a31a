// Stand-in for Retrofit under its minified name: builds a real retrofit2.Retrofit from the parts.
package fg;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class v {
    public final Retrofit retrofit;
    public final boolean f;

    public v(pf.x client, pf.t_2 baseUrl, List<Converter.Factory> converterFactories,
            List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client.client).baseUrl(baseUrl.url);
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }
        this.retrofit = builder.validateEagerly(validateEagerly).build();
        this.f = validateEagerly;
    }

    /** Loading a method ahead is left to the real Retrofit, which validates eagerly when f is set. */
    public void b(Method method) {
    }
}
