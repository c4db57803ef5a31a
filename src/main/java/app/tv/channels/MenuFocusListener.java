/*
 * A focus listener shared by several screens, where kind chooses the screen class that target is
 * cast to. Kind 0 moves focus from an empty second list to the genre list. Kind 1 reports section
 * 13, shows the save-list hint and hides the keyboard. Kind 2 sets focusState to 1 if it is not
 * already 1. Kind 3 copies the focus state onto the play button's selected state on both gain and
 * loss. Kind 4 reports section 2. Any other kind hides the keyboard on the welcome screen.
 */
package app.tv.channels;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.movies.MovieDetailsActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import app.main.handlers.LocalTvAdapter;

import base.BaseViewModel;
import app.settings.SettingsPanelFragment;
import util.ViewUtils;

import java.util.Objects;

public final class MenuFocusListener implements View.OnFocusChangeListener {

  public final int kind;
  public final Object target;

  public MenuFocusListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onFocusChange(View view, boolean b) {
    switch (this.kind) {
      case 0: {
        AddInternetChannelsFragment fragment = (AddInternetChannelsFragment) this.target;
        // A second list with no child views has nothing to focus, so focus moves on to the genre
        // list.
        if (b && fragment.binding.secondRecycler.getChildCount() == 0) {
          fragment.binding.genreRecycler.requestFocus();
        }
        return;
      }
      case 1: {
        AddM3uFragment fragment = (AddM3uFragment) this.target;
        if (b) {
          fragment.viewModel.sectionFocus.setValue(13);
          BaseViewModel viewModel = fragment.viewModel;
          viewModel.infoBoxMessage.f(viewModel.languageObservable.q.guide.internet_channels.add_m3u8_list.save_list_info);
          ViewUtils.hideKeyboard((MainActivity) fragment.getActivity());
        }
        return;
      }
      case 2: {
        LocalTvAdapter localTvAdapter = (LocalTvAdapter) this.target;
        if (b) {
          androidx.databinding.l_2 focusArea = localTvAdapter.activity.viewModel.focusState;
          // The check avoids setting focusState to 1 again when focus moves between rows already
          // in that area.
          if (focusArea.q != 1) {
            focusArea.f(1);
            Objects.requireNonNull(localTvAdapter.activity);
          }
        }
        return;
      }
      case 3:
        ((MovieDetailsActivity) this.target).binding.buttonPlay.setSelected(b);
        return;
      case 4: {
        SettingsPanelFragment settingsFragment = (SettingsPanelFragment) this.target;
        if (b) {
          settingsFragment.viewModel.sectionFocus.setValue(2);
        }
        return;
      }
      default: {
        WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
        if (b) {
          ViewUtils.hideKeyboard(welcomeActivity);
        }
        return;
      }
    }
  }

}
