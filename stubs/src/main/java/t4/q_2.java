// Stand-in for datatransport's WorkScheduler (minified t4.q_2).
package t4;

public interface q_2 {
    void a(n4.q_2 context, int attempt);
}
