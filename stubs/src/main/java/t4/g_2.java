// Stand-in for datatransport's Uploader (minified t4.g_2): c its event store.
package t4;

public class g_2 {
    public android.content.Context a;
    public q_2 d;
    public v4.b_2 f;
    public w4.a_2 g;

    public void a(n4.q_2 context, int attempt) {
    }

    public u4.d c;
}