// Stand-in for datatransport's TransportContext (minified n4.q_2) with its Builder a_2.
package n4;

public abstract class q_2 {
    public static a_2 a() {
        return new i_2.b_2();
    }

    public abstract static class a_2 {
        public abstract a_2 b(String backendName);

        public abstract a_2 c(Object priority);

        public abstract q_2 a();
    }
}
