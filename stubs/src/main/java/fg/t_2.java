// Stand-in for Retrofit's Response under its minified name: wraps a retrofit2.Response.
package fg;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;

public final class t_2<T> {
    public final retrofit2.Response<T> response;
    /** The raw HTTP response; s is its code. */
    public final Raw a;
    public final T b;
    /** The error body, null on success. */
    public final ErrorBody c;

    public t_2(retrofit2.Response<T> response) {
        this.response = response;
        this.a = new Raw(response.code());
        this.b = response.body();
        this.c = response.errorBody() == null ? null : new ErrorBody(response.errorBody());
    }

    public boolean a() {
        return response.isSuccessful();
    }

    public static final class Raw {
        public final int s;

        public Raw(int code) {
            this.s = code;
        }
    }

    public static final class ErrorBody {
        public final ResponseBody body;

        public ErrorBody(ResponseBody body) {
            this.body = body;
        }

        public String l() {
            try {
                return body.string();
            } catch (IOException e) {
                // Wraps the IOException unchecked; OkHttp's string() throws it checked.
                throw new UncheckedIOException(e);
            }
        }
    }
}
