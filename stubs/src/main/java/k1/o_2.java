// Stand-in for a Crashlytics merged logger (minified k1.o_2).
package k1;

public final class o_2 {
    public o_2(Object target, int kind) {
    }
}
