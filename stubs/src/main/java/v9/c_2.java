// Stand-in for Guava's ListenableFuture (minified v9.c_2).
package v9;

public interface c_2 {
}