/*
 * A marker type that carries decoding settings to Decoder; it declares no members.
 */
package decoders;

public interface DecodeOptions {
}
