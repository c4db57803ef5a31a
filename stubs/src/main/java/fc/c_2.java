// Stand-in for Firebase in-app messaging's ClientAppInfo (minified fc.c_2).
package fc;

public class c_2 {
    public static gc.v.a_2 A() {
        return null;
    }

    public static void x(c_2 info, String value) {
    }

    public static void y(c_2 info, String value) {
    }

    public static void z(c_2 info, String value) {
    }
}