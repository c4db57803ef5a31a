/*
 * handles tests whether a source can be decoded, and buildLoadData decodes it to a DecodedResource
 * of the given width and height.
 */
package decoders;

import resources.DecodedResource;

public interface Decoder {
	DecodedResource buildLoadData(Object source, int width, int height, DecodeOptions options);

	boolean handles(Object source, DecodeOptions options);
}
