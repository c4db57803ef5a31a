/*
 * Abstract base for a category row that keeps its seven views as public final fields, so adapters
 * can reach the container, icon, name and remove action without lookups. It also holds the bound
 * category, which the concrete binding's setVariable writes and its executeBindings reads.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;

/**
 * Base binding of rv_add_internet_channel_category_item: a category with its check icon, name and
 * remove action.
 */
public abstract class ChannelCategoryItemBindingBase extends ViewDataBinding {
    public final LinearLayout containerView;

    public final LinearLayout favoriteContainer;

    public final ImageView iconView;

    public final TextView nameView;

    public final TextView removeLabelView;

    public final ImageView removeImg;

    public final LinearLayout removeInternetChannel;

    /**
     * Not final: setVariable replaces it, and it may be null, in which case the texts bind null
     * and the icon adapter receives null.
     */
    public TvChannelCategory category;

    public ChannelCategoryItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerView,
            LinearLayout favoriteContainer, ImageView iconView, TextView nameView, TextView removeLabelView,
            ImageView removeImg, LinearLayout removeInternetChannel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
        this.favoriteContainer = favoriteContainer;
        this.iconView = iconView;
        this.nameView = nameView;
        this.removeLabelView = removeLabelView;
        this.removeImg = removeImg;
        this.removeInternetChannel = removeInternetChannel;
    }
}
