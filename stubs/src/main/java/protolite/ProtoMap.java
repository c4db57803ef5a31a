// Stand-in for protobuf-lite's MapFieldLite.
package protolite;

public class ProtoMap {
    public Object put(Object key, Object value) {
        return null;
    }
}