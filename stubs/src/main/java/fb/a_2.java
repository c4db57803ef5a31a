// Stand-in for Firebase in-app messaging's CampaignAnalytics proto (minified fb.a_2).
package fb;

public class a_2 {
    public static void z(a_2 analytics, i_2 reason) {
    }

    public byte[] g() {
        return null;
    }
}
