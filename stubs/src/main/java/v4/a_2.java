// Stand-in for datatransport's SynchronizationException (minified v4.a_2).
package v4;

public final class a_2 extends RuntimeException {
}
