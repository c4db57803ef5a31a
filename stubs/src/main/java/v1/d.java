// Stand-in for a datatransport uploader critical section (minified v1.d).
package v1;

public final class d implements v4.b_2.a_2 {
    public d(t4.g_2 uploader, n4.q_2 context, int attempt) {
    }

    @Override
    public Object d() {
        return null;
    }
}
