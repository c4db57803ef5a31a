// Stand-in for Crashlytics' report send callback (minified encoding.h_2).
package encoding;

public interface h_2 {
    void c(Exception exception);
}