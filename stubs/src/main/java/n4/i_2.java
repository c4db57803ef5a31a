// Stand-in for datatransport's AutoValue TransportContext (minified n4.i_2) with its Builder b_2 (b the extras).
package n4;

public final class i_2 extends q_2 {
    public static final class b_2 extends q_2.a_2 {
        public byte[] b;

        /**
         * Ignores the backend name, unlike the real builder.
         */
        @Override
        public q_2.a_2 b(String backendName) {
            return this;
        }

        @Override
        public q_2.a_2 c(Object priority) {
            return this;
        }

        @Override
        public q_2 a() {
            return new i_2();
        }
    }
}
