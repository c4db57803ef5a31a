// Stand-in for Retrofit's default call adapter factory; the real Retrofit adds its own, so this one
// adapts nothing.
package fg;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class g_2 extends c_2.a_2 {
    public final Executor callbackExecutor;

    public g_2(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Always null; Retrofit's default factory adapts Call return types.
        return null;
    }
}
