// Stand-in for Guava's RegularImmutableList (minified r9.m0_2): s its size, t the empty list.
package r9;

public class m0_2 extends t_2 {
    public static final m0_2 t = new m0_2();
    public int s;
}
