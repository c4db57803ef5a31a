/*
 * Handles focus changes for the main menu in one of two ways, chosen by an int. Value 0 moves
 * focus away from recyclerFirst when it gains focus with no children. Any other value dims the
 * focused category's icon and title and sets focusState to 5.
 */
package app.main.handlers;

import android.view.View;

import app.binding.ChannelsBinding;
import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

public final class MainMenuFocusListener implements View.OnFocusChangeListener {

    public final int value;

    public final MainActivity activity;

    public MainMenuFocusListener(MainActivity mainActivity, int i) {
        this.value = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.value) {
            case 0:
                MainActivity mainActivity = this.activity;
                // An empty recyclerFirst cannot hold focus usefully, so focus goes to the search
                // field when currentSection.q is 7 and to recyclerSecond otherwise.
                if (z && mainActivity.binding.recyclerFirst.getChildCount() == 0) {
                    if (mainActivity.viewModel.currentSection.q == 7) {
                        mainActivity.binding.editSearch.requestFocus();
                        return;
                    } else {
                        mainActivity.binding.recyclerSecond.requestFocus();
                        return;
                    }
                }
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                if (z) {
                    // focusedCategoryBinding may be null. When present, its icon and title are dimmed
                    // to the unfocused colour.
                    ChannelsBinding channelsBinding = mainActivity2.focusedCategoryBinding;
                    if (channelsBinding != null) {
                        channelsBinding.mboundView1.setColorFilter(
                                mainActivity2.getResources().getColor(R.color.rv_color_unfocused));
                        mainActivity2.focusedCategoryBinding.mboundView3.setTextColor(
                                mainActivity2.getResources().getColor(R.color.rv_color_unfocused));
                    }
                    // focusState is set only when it does not already hold 5; the dimming above
                    // runs on every focus gain.
                    if (mainActivity2.viewModel.focusState.q != 5) {
                        mainActivity2.viewModel.focusState.f(5);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
