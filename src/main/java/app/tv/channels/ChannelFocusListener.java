/*
 * A gain of focus marks a text view of the item as selected, and most branches also publish the
 * screen's focus state: sectionFocus for the add-channels screen and the options list, focusState
 * for the main activity's lists. A loss of focus only clears the selected mark. The owner and
 * binding are cast inside each branch, so the kind given at construction must match both of them.
 */
package app.tv.channels;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import adapters.BaseDataAdapter;
import base.BaseViewModel;
import app.binding.ActionBinding;
import app.binding.ChannelCategoryItemBindingBase;
import app.binding.ChannelListItemBinding;
import app.binding.ChannelsBinding;
import app.binding.RvEpgItemMainBinding;
import app.binding.M3uItemBindingBase;
import app.main.handlers.CategoryListAdapter;
import app.main.handlers.ChannelListAdapter;
import app.main.handlers.ChannelsViewModel;
import app.main.handlers.EpgAdapter;
import app.main.handlers.M3uListAdapter;
import app.options.OptionsAdapter;

// Focus handling shared by several list adapters; the kind selects the adapter.
public final class ChannelFocusListener implements View.OnFocusChangeListener {
    public final Object owner;
    /**
     * Stored as Object and cast per branch. A binding that does not match the kind throws
     * ClassCastException on the first focus change.
     */
    public final Object binding;
    public final int kind;

    public ChannelFocusListener(BaseDataAdapter adapter, ViewDataBinding binding, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Kinds 0 to 4 have their own branch. Any other value takes the default branch, which
        // expects an OptionsAdapter and an ActionBinding.
        switch (this.kind) {
            case 0: {
                CategoryAdapter adapter = (CategoryAdapter) this.owner;
                ChannelsBinding itemBinding = (ChannelsBinding) this.binding;
                if (hasFocus) {
                    itemBinding.mboundView3.setSelected(true);
                    BaseViewModel viewModel = adapter.fragment.viewModel;
                    // The info text is read from the current language on each gain, and 16 goes
                    // into sectionFocus. SectionFocusListener kind 0 writes 17 for the country
                    // column.
                    viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.internet_channels.add_channels.criteria_info);
                    adapter.fragment.viewModel.sectionFocus.setValue(16);
                } else {
                    // Loss of focus only clears the mark, so sectionFocus keeps 16 until another
                    // item writes its own value.
                    itemBinding.mboundView3.setSelected(false);
                }
                return;
            }
            case 1: {
                ChannelListAdapter adapter = (ChannelListAdapter) this.owner;
                ChannelListItemBinding itemBinding = (ChannelListItemBinding) this.binding;
                if (hasFocus) {
                    itemBinding.title.setSelected(true);
                    ObservableInt focusState = adapter.activity.viewModel.focusState;
                    if (focusState.get() != 2) {
                        focusState.set(2);
                    }
                } else {
                    itemBinding.title.setSelected(false);
                }
                return;
            }
            case 2: {
                EpgAdapter adapter = (EpgAdapter) this.owner;
                RvEpgItemMainBinding itemBinding = (RvEpgItemMainBinding) this.binding;
                if (hasFocus) {
                    itemBinding.titleText.setSelected(true);
                    MainActivity activity = adapter.activity;
                    // The EPG progress bar gets its focused height on every gain. This branch does
                    // not restore that height when focus is lost.
                    int focusedHeight = activity.getResources()
                            .getDimensionPixelSize(R.dimen.epg_progress_focused_height);
                    activity.binding.epgProgress.getLayoutParams().height = focusedHeight;
                    activity.binding.epgProgress.requestLayout();
                    // Unlike the other focusState writes in this class, state 4 is set without
                    // first comparing it to the current value.
                    adapter.activity.viewModel.focusState.set(4);
                } else {
                    itemBinding.titleText.setSelected(false);
                }
                return;
            }
            case 3: {
                CategoryListAdapter adapter = (CategoryListAdapter) this.owner;
                ChannelCategoryItemBindingBase itemBinding = (ChannelCategoryItemBindingBase) this.binding;
                if (hasFocus) {
                    itemBinding.removeInternetChannel.setSelected(true);
                    ChannelsViewModel viewModel = adapter.activity.viewModel;
                    // Reads the channel at selectedIndex in channelList, not the focused item, so
                    // a selectedIndex outside the list throws.
                    if (!viewModel.channelList.get(viewModel.selectedIndex).internet_channel) {
                        // Only internet channels can be removed, so focus moves on.
                        adapter.activity.allowCategoryEdit = false;
                        // If the channel is not an internet channel, focus is pushed on to
                        // favoriteContainer of the same item, so the remove control does not keep
                        // focus.
                        itemBinding.favoriteContainer.requestFocus();
                    } else {
                        ChannelsViewModel currentViewModel = adapter.activity.viewModel;
                        // The info text and state 8 are written only on arrival from another
                        // state. While focusState is already 8, the info box keeps the text it
                        // has.
                        if (currentViewModel.focusState.get() != 8) {
                            currentViewModel.infoBoxMessage.set(currentViewModel.languageObservable.get().guide.internet_channels.channels.remove_info);
                            adapter.activity.viewModel.focusState.set(8);
                        }
                    }
                } else {
                    itemBinding.removeInternetChannel.setSelected(false);
                }
                return;
            }
            case 4: {
                M3uListAdapter adapter = (M3uListAdapter) this.owner;
                M3uItemBindingBase itemBinding = (M3uItemBindingBase) this.binding;
                if (hasFocus) {
                    itemBinding.removeLabelView.setSelected(true);
                    ObservableInt focusState = adapter.activity.viewModel.focusState;
                    if (focusState.get() != 9) {
                        focusState.set(9);
                    }
                } else {
                    itemBinding.removeLabelView.setSelected(false);
                }
                return;
            }
            default: {
                OptionsAdapter adapter = (OptionsAdapter) this.owner;
                ActionBinding itemBinding = (ActionBinding) this.binding;
                if (hasFocus) {
                    itemBinding.title.setSelected(true);
                    // Writes 4 into sectionFocus, while the default branch of SectionFocusListener
                    // writes 5 for the other options item type.
                    adapter.fragment.viewModel.sectionFocus.setValue(4);
                } else {
                    itemBinding.title.setSelected(false);
                }
                return;
            }
        }
    }
}
