/*
 * Checks that FileModelLoader accepts a file and wraps it in a DecodedResource that returns the
 * very same File instance with size 1, whatever width and height are asked for. It also checks
 * that a null file is refused with a NullPointerException.
 */
package app.fileloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import resources.DecodedResource;

public class FileLoaderTest {
    @Test
    public void loaderFetchesTheSameFileAndRejectsNull() {
        File file = new File("channels.m3u");
        FileModelLoader loader = new FileModelLoader();
        assertTrue(loader.handles(file, null));
        DecodedResource data = loader.buildLoadData(file, 100, 50, null);
        assertSame(file, data.get());
        assertEquals(File.class, data.getDataClass());
        assertEquals(1, data.getSize());
        data.cleanup();
        // cleanup does not release the wrapped file, so get still returns the same instance
        // afterwards.
        assertSame(file, data.get());
        assertEquals("Argument must not be null",
                assertThrows(NullPointerException.class, () -> loader.buildLoadData(null, 0, 0, null)).getMessage());
    }
}
