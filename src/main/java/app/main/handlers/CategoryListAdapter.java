/*
 * Binds each channel category to its row. bindItem copies the category's is_added flag into its
 * checkBoxChecked observable and attaches click listeners that capture the item and its position.
 * setupBinding attaches focus listeners to the same two views. The activity is kept so these
 * listeners can reach the screen through the adapter.
 */
package app.main.handlers;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.main.MainActivity;

import java.util.List;

import adapters.BaseDataAdapter;

import app.binding.ChannelCategoryItemBindingBase;
import app.tv.channels.ChannelFocusListener;
import app.tv.channels.SectionFocusListener;

/**
 * Adapter of the selectable categories of internet channels.
 */
public class CategoryListAdapter extends BaseDataAdapter {
    public final MainActivity activity;

    public CategoryListAdapter(MainActivity mainActivity, List list, int layoutId) {
        super(list, layoutId);
        this.activity = mainActivity;
    }

    @Override
    public void bindItem(Object obj, int position, ViewDataBinding viewDataBinding) {
        TvChannelCategory category = (TvChannelCategory) obj;
        ChannelCategoryItemBindingBase categoryItemBindingBase = (ChannelCategoryItemBindingBase) viewDataBinding;
        // Runs on every bind, so the checkbox always reflects is_added of the item now shown.
        category.checkBoxChecked.f(category.is_added);
        // Setting a listener replaces the one left from an earlier bind, so the captured position
        // always matches this row.
        categoryItemBindingBase.favoriteContainer.setOnClickListener(new CategoryClickListener(this, position, category));
        categoryItemBindingBase.removeInternetChannel.setOnClickListener(new MainClickHandler(this, 1));
    }

    @Override
    public void setupBinding(ViewDataBinding viewDataBinding) {
        ChannelCategoryItemBindingBase categoryItemBindingBase = (ChannelCategoryItemBindingBase) viewDataBinding;
        categoryItemBindingBase.favoriteContainer.setOnFocusChangeListener(new SectionFocusListener(this, categoryItemBindingBase, 1));
        categoryItemBindingBase.removeInternetChannel.setOnFocusChangeListener(new ChannelFocusListener(this, categoryItemBindingBase, 3));
    }

    /**
     * Clicks reach the row views through the listeners set in bindItem instead.
     */
    @Override
    public void onItemClick(Object obj, int position) {
    }
}
