// Stand-in for Firebase's FirebaseInstallationsApi (minified ea.a_2): a() id, b token, a(listener) register.
package ea;

public interface a_2 {
    n8.i_2<String> a();

    n8.i_2<wb.h_2> b(boolean forceRefresh);

    void a(Object listener);
}
