// Stand-in for datatransport's Encoding.
package encoding;

public class PayloadEncoding {
}