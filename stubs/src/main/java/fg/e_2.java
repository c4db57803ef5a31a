// Stand-in for Retrofit's CompletableFuture call adapter factory; the real Retrofit adds its own, so
// this one adapts nothing.
package fg;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class e_2 extends c_2.a_2 {
    public static final c_2.a_2 a = new e_2();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
