// Stand-in for Crashlytics' breadcrumb handler (minified c3.s_2).
package c3;

public final class s_2 {
    public s_2(int kind) {
    }

    public void b(ka.a_2 breadcrumb) {
    }
}
