/*
 * Compares the current and new text with TextUtils.equals, which treats two nulls as equal, and
 * calls setText only when they differ.
 */
package app.text;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Sets a bound text, leaving the view alone when the text is unchanged.
 */
public class TextBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
