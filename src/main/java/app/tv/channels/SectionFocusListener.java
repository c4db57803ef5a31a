/*
 * Works like ChannelFocusListener: the kind given at construction decides which adapter and
 * binding types the stored owner and binding are cast to. Kind 0 serves CountryAdapter, 1
 * CategoryListAdapter, 2 ChannelAdapter, 4 the player ChannelListAdapter, and 3 and the default
 * serve OptionsAdapter. Any kind above 4 takes the default branch. A gain of focus marks an item
 * view and publishes state to the owning screen, and in every branch but kind 4 a loss only clears
 * that mark.
 */
package app.tv.channels;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.screens.player.PlayerFragment;

import adapters.BaseDataAdapter;
import base.BaseViewModel;
import app.binding.ChannelCategoryItemBindingBase;
import app.binding.InternetChannelItemBinding;
import app.binding.ChannelsBinding;
import app.binding.CountriesBinding;
import app.binding.ItemPlayerChannelBinding;
import app.binding.StringItemBinding;
import app.main.handlers.CategoryListAdapter;
import app.main.handlers.ChannelAdapter;
import app.main.handlers.ChannelsViewModel;
import app.player.ChannelListAdapter;
import app.options.OptionsAdapter;

public final class SectionFocusListener implements View.OnFocusChangeListener {
    /**
     * Stored as Object, so a kind that doesn't match throws ClassCastException on the first focus
     * change.
     */
    public final Object binding;
    public final Object owner;
    public final int kind;

    public SectionFocusListener(BaseDataAdapter adapter, ViewDataBinding binding, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                CountryAdapter adapter = (CountryAdapter) this.owner;
                CountriesBinding itemBinding = (CountriesBinding) this.binding;
                if (hasFocus) {
                    itemBinding.title.setSelected(true);
                    BaseViewModel viewModel = adapter.fragment.viewModel;
                    viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.internet_channels.add_channels.by_country_info);
                    adapter.fragment.viewModel.sectionFocus.setValue(17);
                } else {
                    itemBinding.title.setSelected(false);
                }
                return;
            }
            case 1: {
                CategoryListAdapter adapter = (CategoryListAdapter) this.owner;
                ChannelCategoryItemBindingBase itemBinding = (ChannelCategoryItemBindingBase) this.binding;
                if (hasFocus) {
                    itemBinding.favoriteContainer.setSelected(true);
                    ChannelsViewModel viewModel = adapter.activity.viewModel;
                    // The text, state 7 and allowCategoryEdit = true are applied only when
                    // arriving from another state. If focusState is already 7, an
                    // allowCategoryEdit cleared by ChannelFocusListener kind 3 stays false.
                    if (viewModel.focusState.get() != 7) {
                        viewModel.infoBoxMessage.set("Kliknite da dodate ili obrisete kanal u odredjenu kategoriju.");
                        adapter.activity.viewModel.focusState.set(7);
                        adapter.activity.allowCategoryEdit = true;
                    }
                } else {
                    itemBinding.favoriteContainer.setSelected(false);
                }
                return;
            }
            case 2: {
                ChannelAdapter adapter = (ChannelAdapter) this.owner;
                InternetChannelItemBinding itemBinding = (InternetChannelItemBinding) this.binding;
                if (hasFocus) {
                    itemBinding.title.setSelected(true);
                    ChannelsViewModel viewModel = adapter.activity.viewModel;
                    if (viewModel.focusState.get() != 6) {
                        // Only list modes 0 and 1 show the channel name. In any other mode,
                        // focusState is not set to 6, so this check passes again on the next gain.
                        int mode = viewModel.listMode;
                        if (mode == 0 || mode == 1) {
                            // The name is taken from channelList at selectedIndex, not from the
                            // item that gained focus.
                            viewModel.infoBoxMessage.set(viewModel.channelList.get(viewModel.selectedIndex).name);
                            adapter.activity.viewModel.focusState.set(6);
                        }
                    }
                } else {
                    itemBinding.title.setSelected(false);
                }
                return;
            }
            case 3: {
                OptionsAdapter adapter = (OptionsAdapter) this.owner;
                ChannelsBinding itemBinding = (ChannelsBinding) this.binding;
                if (hasFocus) {
                    itemBinding.mboundView3.setSelected(true);
                    // Kind 3 writes 24 into focusState without comparing it first, while the
                    // default branch writes 5 into sectionFocus.
                    adapter.fragment.viewModel.focusState.set(24);
                } else {
                    itemBinding.mboundView3.setSelected(false);
                }
                return;
            }
            case 4: {
                ChannelListAdapter adapter = (ChannelListAdapter) this.owner;
                ItemPlayerChannelBinding playerBinding = (ItemPlayerChannelBinding) this.binding;

                if (hasFocus) {
                    // A gain hides emitterContainer and restarts the hide timer. The border and
                    // background below follow hasFocus either way, so a loss hides them again.
                    adapter.fragment.controllerBinding.emitterContainer.setVisibility(View.INVISIBLE);
                    adapter.fragment.restartHideTimer();
                }
                PlayerFragment fragment = adapter.fragment;
                // Called for both gain and loss of focus.
                fragment.onControlFocusChanged(hasFocus);
                playerBinding.focusBorder.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                playerBinding.focusBackground.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            default: {
                OptionsAdapter adapter = (OptionsAdapter) this.owner;
                StringItemBinding itemBinding = (StringItemBinding) this.binding;
                if (hasFocus) {
                    itemBinding.titleText.setSelected(true);
                    adapter.fragment.viewModel.sectionFocus.setValue(5);
                } else {
                    itemBinding.titleText.setSelected(false);
                }
                return;
            }
        }
    }
}
