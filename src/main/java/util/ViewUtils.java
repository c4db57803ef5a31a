/*
 * Static helpers that act on the views passed in and keep no state of their own.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

/**
 * View helpers: keyboard, layout transitions, tints, text colours, widths and the selected row view.
 */
public class ViewUtils {

    public static void hideKeyboard(Activity activity) {
        // The focused view is preferred. Without focus, the decor view still supplies a window
        // token for hideSoftInputFromWindow.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void animateLayoutChange(ViewGroup root) {
        // Layout changes made inside root after this call, before the next frame, are animated
        // with the default transition.
        TransitionManager.beginDelayedTransition(root);
    }

    public static void tintImage(Context context, int colorId, ImageView imageView) {
        // colorId is a colour resource id resolved through ContextCompat, not a colour value.
        imageView.setColorFilter(ContextCompat.getColor(context, colorId));
    }

    public static void tintText(Context context, int colorId, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public static void setWidth(Context context, int dimenId, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // dimenId is resolved to whole pixels for the device's density. The view must already have
        // layout params, because they are changed in place and then set back so that a new layout
        // pass is requested.
        params.width = context.getResources().getDimensionPixelSize(dimenId);
        view.setLayoutParams(params);
    }

    /**
     * The previously selected view (null at first) loses its selected state, the new one gets it.
     */
    public static void updateSelectedView(View previous, View current) {
        if (previous != null) {
            previous.setSelected(false);
        }
        // current must not be null, while previous may be.
        current.setSelected(true);
    }
}
