// Minified Glide BytesResource (g3.b_2): the real com.bumptech.glide.load.resource.bytes.BytesResource.
package g3;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import y2.v;

public class b_2 extends BytesResource implements v<byte[]> {
    public b_2(byte[] bytes) {
        super(bytes);
    }
}
