// Stand-in for a Firebase in-app messaging merged callback (minified fb.o_2).
package fb;

public final class o_2 {
    public o_2(Object target, int kind) {
    }
}
