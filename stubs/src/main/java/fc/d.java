// Stand-in for Firebase in-app messaging's FetchEligibleCampaignsRequest (minified fc.d).
package fc;

import java.util.List;

public class d {
    public static gc.v.a_2 C() {
        return null;
    }

    public static d B() {
        return null;
    }

    /**
     * Ignores both arguments; the generated request message would store the project number.
     */
    public static void x(d request, String projectNumber) {
    }

    public static void y(d request, List impressions) {
    }

    public static void z(d request, x9.b_2 clientInfo) {
    }

    public static void A(d request, c_2 requestingClient) {
    }
}
