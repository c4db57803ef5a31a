/*
 * concat joins text and value by string conversion, so ("Ch ", 5) gives "Ch 5" and a null value
 * becomes "null".
 */
package text;

public class StringFormat {

    public static String concat(String text, Object value) {
        return text + value;
    }
}
