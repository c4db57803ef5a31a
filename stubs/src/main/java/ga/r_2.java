// Stand-in for Firebase components' OptionalProvider (minified ga.r_2): a the empty provider.
package ga;

public final class r_2 {
    public static final vb.b_2 a = () -> null;
}
