// Stand-in for Firebase in-app messaging's FetchEligibleCampaignsResponse (minified fc.e_2).
package fc;

public class e_2 {
    public static Object C() {
        return null;
    }

    public static e_2 y() {
        return null;
    }

    /**
     * Ignores the expiration, which the generated response message would store.
     */
    public static void x(e_2 response, long expiration) {
    }

    public long z() {
        return 0L;
    }

    public Object e() {
        return null;
    }

    public static class b_2 extends gc.v.a_2 {
    }
}
