// Stand-in for protobuf-lite's GeneratedMessageLite (minified gc.v) with its Builder a_2.
package gc;

public class v {
    public static class a_2 {
        public Object q;

        public void p() {
        }

        public Object n() {
            return null;
        }
    }
}