// Stand-in for datatransport's Clock (minified w4.a_2).
package w4;

public interface a_2 {
    long a();
}
