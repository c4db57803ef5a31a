// Stand-in for Firebase components' OptionalProvider (minified ga.s_2): a its handler, b its provider.
package ga;

public class s_2 {
    public vb.a_2.a_3 a;
    public vb.b_2 b = r_2.a;
}
