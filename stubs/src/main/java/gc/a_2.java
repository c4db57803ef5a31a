// Stand-in for a protobuf message under its minified name: g gives its bytes.
package gc;

public class a_2 {
    /**
     * Always empty here, unlike protobuf.
     */
    public byte[] g() {
        return new byte[0];
    }
}
