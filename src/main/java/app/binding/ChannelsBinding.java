/*
 * Abstract holder for a category row's views, stored once from the constructor in final fields; it
 * adds no binding logic and passes the component, root and observable count straight on to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;

/**
 * Base binding of rv_categories_item: the row, the category icon and its name.
 */
public abstract class ChannelsBinding extends ViewDataBinding {
    public final LinearLayout mboundView0;

    public final ImageView mboundView1;

    public final TextView mboundView3;

    /**
     * Not final and has no setter here, so a new category gets no dirty bit or rebind from this
     * class.
     */
    public TvChannelCategory tvChannelCategory;

    public ChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mboundView0,
            ImageView mboundView1, TextView mboundView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView0 = mboundView0;
        this.mboundView1 = mboundView1;
        this.mboundView3 = mboundView3;
    }
}
