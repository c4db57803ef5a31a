// Stand-in for datatransport's EventInternal (minified n4.m) with its Builder a_2.
package n4;

public abstract class m {
    public static a_2 a() {
        return new h_2.b_2();
    }

    public static class a_2 {
        public a_2 f(String transportName) {
            return this;
        }

        public a_2 e(long eventMillis) {
            return this;
        }

        public a_2 g(long uptimeMillis) {
            return this;
        }

        public a_2 d(l_2 payload) {
            return this;
        }

        /**
         * Returns null here; the real builder builds the event.
         */
        public m b() {
            return null;
        }
    }
}
