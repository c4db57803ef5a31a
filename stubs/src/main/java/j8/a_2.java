// Stand-in for Play services' ProviderInstaller (minified j8.a_2).
package j8;

public final class a_2 {
    /**
     * Does nothing and never throws here, unlike Play services, which installs the security
     * provider.
     */
    public static void a(Object context) throws h7.g_2, h7.h_2 {
    }
}
