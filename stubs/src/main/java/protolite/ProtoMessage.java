// Stand-in for protobuf-lite's GeneratedMessageLite with its Builder.
package protolite;

public class ProtoMessage {
    public static class Builder {
        public Object instance;

        public void copyOnWrite() {
        }

        public Object build() {
            return null;
        }
    }
}