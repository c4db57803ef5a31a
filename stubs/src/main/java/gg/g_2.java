// Stand-in for Retrofit's RxJava 2 call adapter factory under its minified name: adapts a call to
// xd.n_2 of fg.t_2 through the real RxJava2CallAdapterFactory.
package gg;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class g_2 extends fg.c_2.a_2 {
    public final RxJava2CallAdapterFactory factory;

    public g_2(xd.m scheduler, boolean async) {
        factory = async ? RxJava2CallAdapterFactory.createAsync()
                : scheduler == null ? RxJava2CallAdapterFactory.create()
                : RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != xd.n_2.class) {
            return null;
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(responseType) != fg.t_2.class) {
            // Unlike RxJava2CallAdapterFactory, which adapts any element type as the body, this
            // stub throws unless the element's raw class is fg.t_2.
            throw new IllegalStateException("xd.n_2 must be of fg.t_2, not " + responseType);
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) responseType);
        Type singleType = TypeToken.getParameterized(Single.class,
                TypeToken.getParameterized(Response.class, bodyType).getType()).getType();
        CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) factory.get(singleType, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Single<Response<Object>> single = (Single<Response<Object>>) delegate.adapt(call);
                return new xd.n_2<>(single.map(fg.t_2::new));
            }
        };
    }
}
