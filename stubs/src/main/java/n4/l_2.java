// Stand-in for datatransport's EncodedPayload (minified n4.l_2).
package n4;

public final class l_2 {
    public l_2(k4.b_2 encoding, byte[] bytes) {
    }
}
