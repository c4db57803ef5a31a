/*
 * Checks BitmapJpegTranscoder and TranscoderRegistry under Robolectric, which supplies a working
 * Bitmap and JPEG encoding inside a JVM test. The first test runs a transcode through a hand-made
 * Resource. The second fills the registry's transcoders list directly and reads back which target
 * classes it offers for a resource class and a requested class.
 */
package transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.Serializable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranscodeTest {
    @Test
    public void bitmapBecomesJpegBytesAndIsRecycled() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        boolean[] recycled = {false};
        Resource<Bitmap> resource = new Resource<Bitmap>() {
            public Class<Bitmap> getResourceClass() { return Bitmap.class; }
            // Failing here if recycle ran first proves that the transcoder reads the bitmap before
            // recycling the resource.
            public Bitmap get() { assertFalse(recycled[0]); return bitmap; }
            public int getSize() { return 64; }
            public void recycle() { recycled[0] = true; }
        };
        byte[] jpeg = new BitmapJpegTranscoder().transcode(resource, new Options()).get();
        // 0xFF 0xD8 is the JPEG start-of-image marker, which is enough to show JPEG was written
        // without decoding it.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertTrue(recycled[0]);
    }

    @Test
    public void registryListsDistinctMatchingClasses() {
        TranscoderRegistry registry = new TranscoderRegistry();
        registry.transcoders.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, byte[].class,
                new BitmapJpegTranscoder()));
        // These null-returning transcoders never run; only their from and to classes matter.
        registry.transcoders.add(new TranscoderRegistry.TranscoderEntry<>(Object.class, byte[].class, (r, o) -> null));
        registry.transcoders.add(new TranscoderRegistry.TranscoderEntry<>(Object.class, String.class, (r, o) -> null));
        // String already is an Object, so the requested class itself comes back rather than byte[]
        // or String.
        assertEquals(List.of(Object.class), registry.getTranscodeClasses(String.class, Object.class));
        // Both the Bitmap and the Object entries reach byte[], yet it appears once, so matches are
        // deduplicated.
        assertEquals(List.of(byte[].class), registry.getTranscodeClasses(Bitmap.class, byte[].class));
        // Bitmap is not Serializable, so the entries decide: byte[] and String both are, and they
        // are listed in the order the entries were added.
        assertEquals(List.of(byte[].class, String.class), registry.getTranscodeClasses(Bitmap.class, Serializable.class));
        // Only the Object to String entry fits, since Integer is an Object and String is a
        // CharSequence.
        assertEquals(List.of(String.class), registry.getTranscodeClasses(Integer.class, CharSequence.class));
        assertEquals(List.of(), registry.getTranscodeClasses(Bitmap.class, Integer.class));
    }
}
