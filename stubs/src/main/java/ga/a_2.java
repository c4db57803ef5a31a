// Stand-in for a Firebase merged callback (minified ga.a_2).
package ga;

public final class a_2 {
    public a_2(Object target, int kind) {
    }
}
