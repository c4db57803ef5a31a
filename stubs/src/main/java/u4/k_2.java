// Stand-in for a datatransport SQLite event store callback (minified u4.k_2).
package u4;

public final class k_2 implements m.b_2 {
    public k_2(m store, int kind) {
    }

    @Override
    public Object apply(Object value) {
        return null;
    }
}
