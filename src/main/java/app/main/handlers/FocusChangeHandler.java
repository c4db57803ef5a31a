/*
 * Reacts to focus changes for two kinds of rows, chosen by the constructor used: category rows
 * (kind 0) and option rows (kind 1). When a category gains focus, it may set a guide message for
 * the internet channels menu. It then moves the focused colours from the previously focused
 * category binding, which is kept on the activity, to this one, and marks category focus in the
 * view model. For an option row it shows or hides the side indicators, and attaches a key listener
 * only while one of the first two rows is focused. The owner and target fields are cast according
 * to kind, so each must match the constructor that set it.
 */
package app.main.handlers;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.util.Objects;

import app.binding.ChannelsBinding;
import app.binding.OptionItemBinding;
import app.options.OptionKeyListener;
import app.options.OptionsAdapter;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * 0 for category rows and 1 for option rows; any value other than 0 takes the option branch.
     */
    public final int kind;
    public final Object owner;
    public final int index;
    public final Object target;

    public FocusChangeHandler(TvChannelCategoryAdapter owner, int index, ChannelsBinding target) {
        this.kind = 0;
        this.owner = owner;
        this.index = index;
        this.target = target;
    }

    public FocusChangeHandler(OptionsAdapter owner, OptionItemBinding target, int index) {
        this.kind = 1;
        this.owner = owner;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                TvChannelCategoryAdapter tvChannelCategoryAdapter = (TvChannelCategoryAdapter) this.owner;
                int position = this.index;
                ChannelsBinding newBinding = (ChannelsBinding) this.target;
                if (hasFocus) {
                    ChannelsViewModel channelsViewModel = tvChannelCategoryAdapter.activity.viewModel;
                    // Guide text for the internet channels screens
                    if (channelsViewModel.menuMode.q == 2) {
                        if (position != 0) {
                            if (position != 2) {
                                if (position != 3) {
                                    if (position == 4) {
                                        channelsViewModel.infoBoxMessage.f(channelsViewModel.languageObservable.q.guide.internet_channels.add_channels.screen_info);
                                    }
                                } else {
                                    channelsViewModel.infoBoxMessage.f(channelsViewModel.languageObservable.q.guide.internet_channels.add_m3u8_list.screen_info);
                                }
                            } else {
                                channelsViewModel.infoBoxMessage.f(channelsViewModel.languageObservable.q.guide.internet_channels.m3u8_lists.screen_info);
                            }
                        } else {
                            channelsViewModel.infoBoxMessage.f(channelsViewModel.languageObservable.q.guide.internet_channels.channels.screen_info);
                        }
                    }
                    newBinding.mboundView3.setSelected(true);
                    MainActivity mainActivity = tvChannelCategoryAdapter.activity;
                    ChannelsBinding channelsBinding = mainActivity.focusedCategoryBinding;
                    // focusedCategoryBinding holds the previously focused binding and is null on first
                    // focus. Its colours are reset before the new item is highlighted.
                    if (channelsBinding != null) {
                        // If the same binding regains focus, it is reset here and then recoloured
                        // below, so it still ends up focused.
                        channelsBinding.mboundView1.setColorFilter(mainActivity.getResources().getColor(R.color.rv_color_unfocused));
                        MainActivity previousActivity = tvChannelCategoryAdapter.activity;
                        previousActivity.focusedCategoryBinding.mboundView3.setTextColor(previousActivity.getResources().getColor(R.color.rv_color_unfocused));
                    }
                    newBinding.mboundView1.setColorFilter(tvChannelCategoryAdapter.activity.getResources().getColor(R.color.rv_color_focused));
                    newBinding.mboundView3.setTextColor(tvChannelCategoryAdapter.activity.getResources().getColor(R.color.rv_color_focused));
                    MainActivity currentActivity = tvChannelCategoryAdapter.activity;
                    // The binding is recorded after it is recoloured, so the next category to gain
                    // focus can reset it.
                    currentActivity.focusedCategoryBinding = newBinding;
                    ChannelsViewModel currentViewModel = currentActivity.viewModel;
                    currentViewModel.categoryFocused = true;
                    androidx.databinding.l_2 focusArea = currentViewModel.focusState;
                    // Set to 1 only when it differs, so moving focus within the category list
                    // leaves focusState as it is.
                    if (focusArea.q != 1) {
                        focusArea.f(1);
                        Objects.requireNonNull(tvChannelCategoryAdapter.activity);
                    }
                } else {
                    // On blur only the selected flag is cleared; the focused colours stay until
                    // another category gains focus.
                    newBinding.mboundView3.setSelected(false);
                }
                return;
            }
            default: {
                OptionsAdapter adapter = (OptionsAdapter) this.owner;
                OptionItemBinding binding = (OptionItemBinding) this.target;
                int position = this.index;
                // This runs before the hasFocus check, so both gaining and losing focus set
                // focusState to 24.
                adapter.fragment.viewModel.focusState.f(24);
                if (hasFocus) {
                    binding.startIndicator.setVisibility(View.VISIBLE);
                    binding.endIndicator.setVisibility(View.VISIBLE);
                    binding.label.setSelected(true);
                    // Only the first two option rows get a key listener here; other rows get none
                    // when they gain focus.
                    if (position == 0 || position == 1) {
                        binding.container.setOnKeyListener(new OptionKeyListener(adapter, binding));
                    }
                } else {
                    binding.label.setSelected(false);
                    binding.startIndicator.setVisibility(View.GONE);
                    binding.endIndicator.setVisibility(View.GONE);
                    // Cleared on blur so a listener attached while the row was focused does not
                    // stay on it.
                    binding.container.setOnKeyListener(null);
                }
                return;
            }
        }
    }
}
