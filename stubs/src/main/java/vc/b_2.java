// Stand-in for gRPC protobuf-lite's ProtoLiteUtils (minified vc.b_2) with its marshaller a_2.
package vc;

public class b_2 {
    public static class a_2<T> {
        public a_2(T defaultInstance) {
        }
    }
}