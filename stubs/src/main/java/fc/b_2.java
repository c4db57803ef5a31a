// Stand-in for Firebase in-app messaging's CampaignImpressionList (minified fc.b_2).
package fc;

public class b_2 {
    public static b_2 z() {
        return null;
    }

    public static gc.v.a_2 A() {
        return null;
    }

    public static void x(b_2 list, a_2 impression) {
    }

    public java.util.List<a_2> y() {
        return java.util.Collections.emptyList();
    }
}
