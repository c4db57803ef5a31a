// Stand-in for datatransport's PersistedEvent (minified u4.b_2).
package u4;

public final class b_2 {
    public b_2(long id, n4.q_2 context, n4.m event) {
    }
}
