// Stand-in for Firebase in-app messaging's ClientSignals (minified x9.b_2).
package x9;

public class b_2 {
    public static gc.v.a_2 B() {
        return null;
    }

    public static void x(b_2 signals, String value) {
    }

    public static void y(b_2 signals, String value) {
    }

    public static void z(b_2 signals, String value) {
    }

    public static void A(b_2 signals, String value) {
    }
}