// Stand-in for a datatransport internal (minified u4.d).
package u4;

public class d {
    public Object o() {
        return null;
    }

    public Object B(n4.q_2 context) {
        return null;
    }

    public void M(n4.q_2 context, long time) {
    }
}
