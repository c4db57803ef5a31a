// Stand-in for Firebase in-app messaging display's Logging (minified a0.b_2).
package a0;

public final class b_2 {
    public static void q(int value, String name) {
    }

    public static void R(String message) {
    }
}