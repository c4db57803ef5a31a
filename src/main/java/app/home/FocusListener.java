/*
 * One focus-change listener shared by several screens, with kind choosing both the type the target
 * is cast to and the reaction. Kinds 0 and 5 pass focus from an empty channel grid to its category
 * spinner. Kinds 1 and 2 set an info-box message and a sectionFocus value, and the default sets
 * only sectionFocus. Kind 3 writes MainActivity's focusState, and kind 4 also shrinks the EPG
 * progress bar. Every branch acts only on focus gain, and a target of the wrong type throws
 * ClassCastException.
 */
package app.home;

import android.view.View;

import androidx.databinding.l_2;

import app.main.handlers.ChannelsViewModel;
import app.main.handlers.DayLabelAdapter;
import app.section.SectionFragment;
import app.tv.channels.AddInternetChannelsFragment;
import app.tv.channels.AddM3uFragment;
import app.settings.SettingsPanelFragment;

import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.util.Objects;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    /**
     * Any kind outside 0 to 5 is handled by the SettingsPanelFragment branch.
     */
    public FocusListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // A cast lets null through, so requireNonNull makes a null target fail here rather
                // than at the first field access.
                Objects.requireNonNull(homeFragment);
                // An empty grid has no card to take focus, so focus landing on the grid itself is
                // handed to the category spinner.
                if (z && homeFragment.channelAdapter.getItemCount() == 0) {
                    homeFragment.binding.categorySpinner.requestFocus();
                    return;
                }
                return;
            case 1:
                AddInternetChannelsFragment addInternetChannelsFragment = (AddInternetChannelsFragment) this.target;
                Objects.requireNonNull(addInternetChannelsFragment);
                if (z) {
                    ChannelsViewModel channelsViewModel = addInternetChannelsFragment.viewModel;
                    // Kinds 1 and 2 differ only in the fragment type, the info text and the
                    // sectionFocus value they set.
                    channelsViewModel.infoBoxMessage.f(channelsViewModel.languageObservable.q.guide.internet_channels.add_channels.by_name_input_info);
                    addInternetChannelsFragment.viewModel.sectionFocus.setValue(17);
                    return;
                }
                return;
            case 2:
                AddM3uFragment addM3uFragment = (AddM3uFragment) this.target;
                Objects.requireNonNull(addM3uFragment);
                if (z) {
                    ChannelsViewModel channelsViewModel2 = addM3uFragment.viewModel;
                    channelsViewModel2.infoBoxMessage.f(channelsViewModel2.languageObservable.q.guide.internet_channels.add_m3u8_list.input_info);
                    addM3uFragment.viewModel.sectionFocus.setValue(12);
                    return;
                }
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);
                if (z) {
                    // Unlike kind 4, kind 3 writes its value on every gain without comparing it
                    // with the current state first.
                    mainActivity.viewModel.focusState.f(21);
                    return;
                }
                return;
            case 4:
                DayLabelAdapter dayLabelAdapter = (DayLabelAdapter) this.target;
                Objects.requireNonNull(dayLabelAdapter);
                // Focus on a day label puts the EPG progress bar back to its unfocused height.
                // requestLayout is needed because changing LayoutParams alone does not lay the view
                // out again.
                if (z) {
                    MainActivity mainActivity2 = dayLabelAdapter.activity;
                    int dimensionPixelSize = mainActivity2.getResources().getDimensionPixelSize(R.dimen.epg_progress_unfocused_height);
                    mainActivity2.binding.epgProgress.getLayoutParams().height = dimensionPixelSize;
                    mainActivity2.binding.epgProgress.requestLayout();
                    l_2 focusState = dayLabelAdapter.activity.viewModel.focusState;
                    // The state is written only when it differs from 3, so focusing a day label
                    // again while already at 3 skips the write.
                    if (focusState.q != 3) {
                        focusState.f(3);
                        Objects.requireNonNull(dayLabelAdapter.activity);
                    }
                    return;
                }
                return;
            case 5:
                SectionFragment sectionFragment = (SectionFragment) this.target;
                Objects.requireNonNull(sectionFragment);
                // This is the same empty-list redirect as kind 0, applied to the section's adapter
                // and its category spinner.
                if (z && sectionFragment.channelAdapter.getItemCount() == 0) {
                    sectionFragment.binding.categorySpinner.requestFocus();
                    return;
                }
                return;
            default:
                // Unlike kinds 1 and 2, this branch sets no info-box message.
                SettingsPanelFragment settingsFragment = (SettingsPanelFragment) this.target;
                Objects.requireNonNull(settingsFragment);
                // Only focus gain changes the settings focus target.
                if (z) {
                    settingsFragment.viewModel.sectionFocus.setValue(1);
                    return;
                }
                return;
        }
    }
}
