// Stand-in for OkHttp's HttpUrl under its minified name: wraps an okhttp3.HttpUrl.
package pf;

import java.util.List;

import okhttp3.HttpUrl;

public final class t_2 {
    public final HttpUrl url;
    /** The path segments; the last is empty when the path ends in a slash. */
    public final List<String> g;

    public t_2(HttpUrl url) {
        this.url = url;
        this.g = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class a_2 {
        public HttpUrl url;

        /** Parses input, relative to base when there is one. */
        public a_2 d(t_2 base, String input) {
            url = base == null ? HttpUrl.get(input) : base.url.resolve(input);
            if (url == null) {
                throw new IllegalArgumentException("Invalid URL: " + input);
            }
            return this;
        }

        public t_2 a() {
            return new t_2(url);
        }
    }
}
