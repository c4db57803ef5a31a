/*
 * Binds channel categories into items whose focus handling comes from FocusChangeHandler and whose
 * clicks matter only for locked categories. setupBinding sets the left focus target and unfocused
 * tints, while bindItem replaces the focus listener on each bind with one holding the current
 * position.
 */
package app.main.handlers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.util.List;

import adapters.BaseDataAdapter;
import app.binding.ChannelsBinding;
import util.ViewUtils;

public class TvChannelCategoryAdapter extends BaseDataAdapter {

    public final MainActivity activity;

    public TvChannelCategoryAdapter(MainActivity activity, List list, int itemLayoutId) {
        super(list, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void bindItem(Object data, int position, ViewDataBinding binding) {
        TvChannelCategory category = (TvChannelCategory) data;
        ChannelsBinding channelsBinding = (ChannelsBinding) binding;
        channelsBinding.mboundView0.setOnFocusChangeListener(new FocusChangeHandler(TvChannelCategoryAdapter.this, position, channelsBinding));
    }

    @Override
    public void setupBinding(ViewDataBinding viewDataBinding) {
        ChannelsBinding binding = (ChannelsBinding) viewDataBinding;
        // Left from any category moves focus to recycler_navigation, and the lock icon and text
        // start with the unfocused tint.
        binding.mboundView0.setNextFocusLeftId(R.id.recycler_navigation);
        ImageView imageLock = binding.mboundView1;
        ViewUtils.tintImage(activity, R.color.rv_color_unfocused, imageLock);
        TextView editText = binding.mboundView3;
        ViewUtils.tintText(activity, R.color.rv_color_unfocused, editText);
    }

    @Override
    public void onItemClick(Object data, int position) {
        TvChannelCategory category = (TvChannelCategory) data;
        // Only locked categories publish their id to categoryIdsEvent; clicks on unlocked ones do
        // nothing here.
        if (category.lockedCategory) {
            activity.viewModel.categoryIdsEvent.setValue(category.id);
        }
    }
}
