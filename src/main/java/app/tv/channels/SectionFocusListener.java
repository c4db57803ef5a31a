package app.tv.channels;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.screens.player.PlayerFragment;

import adapters.BaseDataAdapter;
import base.BaseViewModel;
import bindings.CategoryItemBindingBase;
import bindings.ChannelItemBinding;
import app.binding.ChannelsBinding;
import bindings.CountriesBinding;
import bindings.PlayerBinding;
import bindings.SettingsBinding;
import app.main.handlers.CategoryListAdapter;
import app.main.handlers.ChannelAdapter;
import handlers.ChannelsViewModel;
import player.PlayerChannelAdapter;
import programs.ProgramHandler;
import settings.SettingsHandler;

/**
 * Same pattern as ChannelFocusListener: the kind decides the casts of owner and binding. A
 * mismatched pair throws on focus.
 */
public final class SectionFocusListener implements View.OnFocusChangeListener {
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
                    adapter.fragment.viewModel.focusedSection.k(17);
                } else {
                    itemBinding.title.setSelected(false);
                }
                return;
            }
            case 1: {
                CategoryListAdapter adapter = (CategoryListAdapter) this.owner;
                CategoryItemBindingBase itemBinding = (CategoryItemBindingBase) this.binding;
                if (hasFocus) {
                    itemBinding.categoriesButton.setSelected(true);
                    ChannelsViewModel viewModel = adapter.activity.viewModel;
                    // Info text, state 7 and allowCategoryEdit are set only when the state changes
                    // to 7. Kind 3 of ChannelFocusListener clears allowCategoryEdit for channels
                    // that are not internet channels.
                    if (viewModel.focusState.get() != 7) {
                        viewModel.infoBoxMessage.set("Kliknite da dodate ili obrisete kanal u odredjenu kategoriju.");
                        adapter.activity.viewModel.focusState.set(7);
                        adapter.activity.allowCategoryEdit = true;
                    }
                } else {
                    itemBinding.categoriesButton.setSelected(false);
                }
                return;
            }
            case 2: {
                ChannelAdapter adapter = (ChannelAdapter) this.owner;
                ChannelItemBinding itemBinding = (ChannelItemBinding) this.binding;
                if (hasFocus) {
                    itemBinding.title.setSelected(true);
                    ChannelsViewModel viewModel = adapter.activity.viewModel;
                    if (viewModel.focusState.get() != 6) {
                        int mode = viewModel.listMode;
                        // The name is shown only in list modes 0 and 1. In other modes focusState
                        // never becomes 6, so the check repeats on every focus.
                        if (mode == 0 || mode == 1) {
                            // Shows the channel at selectedChannelIndex, not this row's item; the
                            // index must be valid.
                            viewModel.infoBoxMessage.set(viewModel.channels.get(viewModel.selectedChannelIndex).name);
                            adapter.activity.viewModel.focusState.set(6);
                        }
                    }
                } else {
                    itemBinding.title.setSelected(false);
                }
                return;
            }
            case 3: {
                ProgramHandler adapter = (ProgramHandler) this.owner;
                ChannelsBinding itemBinding = (ChannelsBinding) this.binding;
                if (hasFocus) {
                    itemBinding.title.setSelected(true);
                    // Sets 24 on every focus gain, with no comparison against the current state.
                    adapter.fragment.viewModel.focusState.set(24);
                } else {
                    itemBinding.title.setSelected(false);
                }
                return;
            }
            case 4: {
                PlayerChannelAdapter adapter = (PlayerChannelAdapter) this.owner;
                PlayerBinding playerBinding = (PlayerBinding) this.binding;

                if (hasFocus) {
                    // On gain the info panel is hidden and the info container shown before the
                    // fragment is told.
                    adapter.fragment.binding.infoPanel.setVisibility(View.INVISIBLE);
                    adapter.fragment.showInfoContainer();
                }
                PlayerFragment fragment = adapter.fragment;
                // Runs on both gain and loss. Border and background visibility follow hasFocus.
                fragment.onChannelListFocusChanged(hasFocus);
                playerBinding.focusBorder.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                playerBinding.focusBackground.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            default: {
                SettingsHandler adapter = (SettingsHandler) this.owner;
                SettingsBinding itemBinding = (SettingsBinding) this.binding;
                if (hasFocus) {
                    itemBinding.title.setSelected(true);
                    adapter.fragment.viewModel.focusedItem.k(5);
                } else {
                    itemBinding.title.setSelected(false);
                }
                return;
            }
        }
    }
}
