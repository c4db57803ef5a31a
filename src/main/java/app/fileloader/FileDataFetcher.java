/*
 * Wraps a non-null File as a decoded resource that returns that same file, reports its runtime
 * class, has size 1 and needs no cleanup.
 */
package app.fileloader;

import java.io.File;
import java.util.Objects;

import resources.DecodedResource;

public class FileDataFetcher implements DecodedResource {
	public final Object file;

	public FileDataFetcher(File file) {
		this.file = Objects.requireNonNull(file, "Argument must not be null");
	}

	@Override
	public void cleanup() {
	}

	@Override
	public Class getDataClass() {
		return file.getClass();
	}

	@Override
	public final Object get() {
		return file;
	}

	@Override
	public final int getSize() {
		return 1;
	}
}
