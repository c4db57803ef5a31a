/*
 * Claims every source and wraps it in a FileDataFetcher, ignoring size and options; a source that
 * is not a File fails the cast.
 */
package app.fileloader;

import java.io.File;

import decoders.DecodeOptions;
import decoders.Decoder;

import resources.DecodedResource;

public class FileModelLoader implements Decoder {
	@Override
	public DecodedResource buildLoadData(Object source, int width, int height, DecodeOptions options) {
		File file = (File) source;
		return new FileDataFetcher(file);
	}

	@Override
	public boolean handles(Object source, DecodeOptions options) {
		return true;
	}
}
