/*
 * Static helpers that put images, category icons and shadow colours on views; icon binding falls
 * back from a pair of checked and unchecked drawables to a single drawable and then to loading the
 * icon URL with Glide.
 */
package app.adapters;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.planet_digital.tv.R;

/**
 * Binding adapters of the app's layouts: images, category icons and card shadows.
 */
public class BindingAdapters {

    public static void loadImage(ImageView view, String url) {
        // Glide ties the load to the view's lifecycle and cancels any earlier load into the same
        // view.
        Glide.with(view).load(url).into(view);
    }

    /**
     * A category with its own pair of icons shows the second one while checked; others show their
     * drawable or their icon URL, and the check state as the view's activated state.
     */
    public static void bindCategoryIcon(ImageView view, TvChannelCategory category) {
        if (category == null) {
            view.setImageDrawable(null);
            return;
        }
        boolean checked = category.checkBoxChecked.get();
        Integer drawableId = checked ? category.internetCategoryFavoriteDrawableId : category.internetCategoryDrawableId;
        view.setActivated(checked);
        // The other drawable of the pair is never tried: a checked category with only an unchecked
        // drawable falls through to drawableId, then to its URL.
        if (drawableId != null) {
            view.setImageResource(drawableId);
        } else if (category.drawableId != 0) {
            view.setImageResource(category.drawableId);
        } else {
            loadImage(view, category.icon);
        }
    }

    public static void applyShadow(View view) {
        // Shadow colours exist from Android P; older devices keep default shadows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int color = view.getContext().getColor(R.color.shadow_color);
            view.setOutlineAmbientShadowColor(color);
            view.setOutlineSpotShadowColor(color);
        }
    }
}
