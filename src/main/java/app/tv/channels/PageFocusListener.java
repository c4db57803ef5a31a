/*
 * A focus listener that redirects or reacts to focus on containers across several screens, with
 * kind choosing the class of target. Several branches move focus away from a list with no rows.
 * Others update hints, the scrubber color or a focused flag in the view model. Any kind above 5
 * falls to the welcome-screen branch, which only hides the keyboard.
 */
package app.tv.channels;

import android.view.View;

import com.obrizo.tv.screens.player.GuidePlayerActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.planet_digital.tv.R;

import app.binding.GuideBinding;
import app.main.handlers.ChannelsViewModel;

import base.BaseViewModel;
import app.internet.InternetChannelsFragment;
import radio.ui.RadioFragment;
import util.ViewUtils;

public final class PageFocusListener implements View.OnFocusChangeListener {

  public final int kind;
  public final Object target;

  public PageFocusListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onFocusChange(View view, boolean b) {
    switch (this.kind) {
      case 0: {
        AddInternetChannelsFragment fragment = (AddInternetChannelsFragment) this.target;
        // An empty channels list sends focus to the search input when the search layout is
        // visible, otherwise to the second list.
        if (b && fragment.binding.channelsRecycler.getChildCount() == 0) {
          if (fragment.binding.searchLayout.getVisibility() == View.VISIBLE) {
            fragment.binding.searchInput.requestFocus();
          } else {
            fragment.binding.secondRecycler.requestFocus();
          }
        }
        return;
      }
      case 1: {
        AddM3uFragment fragment = (AddM3uFragment) this.target;
        if (b) {
          BaseViewModel baseViewModel = fragment.viewModel;
          baseViewModel.infoBoxMessage.f(baseViewModel.languageObservable.q.guide.internet_channels.add_m3u8_list.m3u_list_name_info);
          ChannelsViewModel viewModel = fragment.viewModel;
          // restoreNameFocus works once. When it is set, focus moves into the name input and the
          // flag is cleared, so the next focus gain reports section 12 instead.
          if (viewModel.restoreNameFocus) {
            fragment.binding.nameInput.requestFocus();
            fragment.viewModel.restoreNameFocus = false;
          } else {
            viewModel.sectionFocus.setValue(12);
          }
        }
        return;
      }
      case 2: {
        InternetChannelsFragment fragment = (InternetChannelsFragment) this.target;
        if (b && fragment.adapter.getItemCount() == 0) {
          fragment.binding.buttonAdd.requestFocus();
        }
        return;
      }
      case 3:
        ((GuideBinding) this.target).focusHint.setVisibility(b ? View.INVISIBLE : View.VISIBLE);
        return;
      case 4: {
        GuidePlayerActivity guidePlayerActivity = (GuidePlayerActivity) this.target;
        // On focus gain, if q on the cast player object returns false, focus goes to the
        // play/pause button. In every other case the scrubber turns white on gain and transparent
        // on loss.
        if (b && !((y4.d) guidePlayerActivity.playerWrapper.x).q()) {
          guidePlayerActivity.binding.buttonPlayPause.requestFocus();
        } else {
          guidePlayerActivity.binding.timeBar.setScrubberColor(b ? guidePlayerActivity.getResources().getColor(R.color.white)
              : guidePlayerActivity.getResources().getColor(android.R.color.transparent));
        }
        return;
      }
      case 5: {
        androidx.databinding.j_2 focused = ((RadioFragment) this.target).viewModel.focused;
        // update the observable only when the value changes
        if (b != focused.q) {
          focused.q = b;
          focused.d();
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
