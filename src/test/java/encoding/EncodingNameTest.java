/*
 * Pins the value semantics of EncodingName. Equality and hash code follow the name exactly, with
 * case counting, and a plain String with the same text is never equal to it. toString wraps the
 * name as Encoding{name="..."}, and a null name is refused at construction with
 * NullPointerException.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class EncodingNameTest {
    @Test
    public void namesCompareExactlyAndRejectNull() {
        assertEquals(new EncodingName("utf-8"), new EncodingName("utf-8"));
        assertEquals(new EncodingName("utf-8").hashCode(), new EncodingName("utf-8").hashCode());
        assertNotEquals(new EncodingName("utf-8"), new EncodingName("UTF-8"));
        assertNotEquals(new EncodingName("utf-8"), "utf-8");
        assertEquals("Encoding{name=\"gzip\"}", new EncodingName("gzip").toString());
        assertThrows(NullPointerException.class, () -> new EncodingName(null));
    }
}
