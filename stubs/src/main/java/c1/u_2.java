// Stand-in for a datatransport uploader critical section (minified c1.u_2).
package c1;

public final class u_2 implements v4.b_2.a_2 {
    public u_2(u4.d store, int kind) {
    }

    @Override
    public Object d() {
        return null;
    }
}
