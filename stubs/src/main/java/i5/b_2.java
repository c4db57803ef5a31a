// Stand-in for an internal merged function (minified i5.b_2) with its shared instances D and E.
package i5;

public final class b_2 {
    public static final b_2 D = new b_2();
    public static final b_2 E = new b_2();
}
