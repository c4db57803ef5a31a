package transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import w2.g_2;

import y2.v;

/**
 * Turns a Bitmap resource into JPEG bytes at quality 100, the top of Bitmap.compress's 0 to 100
 * range.
 */
public class BitmapJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public v<byte[]> transcode(v<Bitmap> toTranscode, g_2 options) {
        Bitmap bitmap = toTranscode.get();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(format, quality, os);
        // Called only after compress has finished reading the bitmap.
        toTranscode.d();
        return new g3.b_2(os.toByteArray());
    }
}
