// Stand-in for Firebase in-app messaging's CampaignImpression (minified fc.a_2): z its campaign id.
package fc;

public class a_2 {
    public String z() {
        return null;
    }
}