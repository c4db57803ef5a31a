/*
 * Handles focus changes for rows of several list adapters, with kind deciding which adapter and
 * binding classes the stored target and binding are cast to. On focus gain, each branch marks its
 * row's text selected and updates shared view-model state such as the info box text, sectionFocus
 * or focusState. On focus loss, most branches only clear the selected mark; the EPG branch also
 * hides the program details and EPG navigation. Kind, target and binding must match, or the casts
 * throw ClassCastException.
 */
package app.tv.channels;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.planet_digital.tv.R;

import app.binding.ChannelCheckItemBinding;
import app.binding.ChannelsBinding;
import app.binding.MenuItemBinding;
import app.binding.StringItemBinding;
import app.binding.M3uItemBindingBase;
import app.binding.ItemPlayerEpgBinding;
import app.main.handlers.GuideAdapter;
import app.main.handlers.M3uListAdapter;
import app.main.handlers.MenuAdapter;
import app.player.EpgListAdapter;
import radio.ui.MovieTitleAdapter;

import adapters.BaseDataAdapter;
import base.BaseViewModel;
import app.player.PlayerDelayedTask;
import util.ViewUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class CheckboxFocusListener implements View.OnFocusChangeListener {

  /**
   * Chooses the branch in onFocusChange: 0 channel checkbox, 1 genre, 2 M3U list, 3 menu, 4 guide,
   * 5 EPG list, and any other value film titles.
   */
  public final int kind;
  public final Object target;
  public final Object binding;

  public CheckboxFocusListener(BaseDataAdapter baseDataAdapter, ViewDataBinding viewDataBinding, int i) {
    this.kind = i;
    this.target = baseDataAdapter;
    this.binding = viewDataBinding;
  }

  @Override
  public final void onFocusChange(View view, boolean z) {
    switch (this.kind) {
      case 0: {
        ChannelCheckAdapter channelCheckAdapter = (ChannelCheckAdapter) this.target;
        ChannelCheckItemBinding channelItemBinding = (ChannelCheckItemBinding) this.binding;
        if (z) {
          channelItemBinding.channelName.setSelected(true);
          BaseViewModel viewModel = channelCheckAdapter.screen.viewModel;
          // Shows the select-channel hint from the current language strings and reports section 18
          // as focused.
          viewModel.infoBoxMessage.f(viewModel.languageObservable.q.guide.internet_channels.add_channels.select_channel_info);
          channelCheckAdapter.screen.viewModel.sectionFocus.setValue(18);
          return;
        }
        channelItemBinding.channelName.setSelected(false);
        return;
      }
      case 1: {
        GenreAdapter genreAdapter = (GenreAdapter) this.target;
        ChannelsBinding channelsBinding = (ChannelsBinding) this.binding;
        if (z) {
          channelsBinding.mboundView3.setSelected(true);
          BaseViewModel viewModel2 = genreAdapter.fragment.viewModel;
          viewModel2.infoBoxMessage.f(viewModel2.languageObservable.q.guide.internet_channels.add_channels.by_genre_info);
          // Genre rows report section 17, while channel checkbox rows report 18.
          genreAdapter.fragment.viewModel.sectionFocus.setValue(17);
          return;
        }
        channelsBinding.mboundView3.setSelected(false);
        return;
      }
      case 2: {
        M3uListAdapter m3uListAdapter = (M3uListAdapter) this.target;
        M3uItemBindingBase m3uItemBindingBase = (M3uItemBindingBase) this.binding;
        if (z) {
          m3uItemBindingBase.nameView.setSelected(true);
          // Because of the focusState check, the remove-list hint is set only when focus enters
          // the M3U list from another area, not on each move between its rows.
          if (m3uListAdapter.activity.viewModel.focusState.q != 10) {
            m3uListAdapter.activity.viewModel.focusState.f(10);
            Objects.requireNonNull(m3uListAdapter.activity);
            BaseViewModel viewModel3 = m3uListAdapter.activity.viewModel;
            viewModel3.infoBoxMessage.f(viewModel3.languageObservable.q.guide.internet_channels.m3u8_lists.remove_list_info);
            return;
          }

          return;
        }

        m3uItemBindingBase.nameView.setSelected(false);
        return;
      }
      case 3: {
        MenuAdapter menuAdapter = (MenuAdapter) this.target;
        MenuItemBinding countryItemBinding = (MenuItemBinding) this.binding;
        if (z) {
          countryItemBinding.textView.setSelected(true);
          androidx.databinding.k_2 infoBoxMessage = menuAdapter.activity.viewModel.infoBoxMessage;
          // clear the message only when it is not already empty
          if ("" != infoBoxMessage.q) {
            infoBoxMessage.q = "";
            infoBoxMessage.d();
          }
          // The sidebar layout changes only when focus arrives from another area. Moving between
          // menu rows while focusState is already 11 goes straight to setting it again.
          if ((menuAdapter.activity.viewModel.focusState.q != 11)) {
            if (!menuAdapter.activity.shouldShowSidebar()) {
              Objects.requireNonNull(menuAdapter.activity);
            } else {
              MainActivity mainActivity = menuAdapter.activity;
              ChannelsBinding selectedBinding = mainActivity.focusedCategoryBinding;
              // The previously focused category, if there is one, is drawn in the unfocused color
              // for both its icon and its text.
              if (selectedBinding != null) {
                selectedBinding.mboundView1.setColorFilter(mainActivity.getResources().getColor(R.color.rv_color_unfocused));
                MainActivity mainActivity2 = menuAdapter.activity;
                mainActivity2.focusedCategoryBinding.mboundView3.setTextColor(mainActivity2.getResources().getColor(R.color.rv_color_unfocused));
              }

              MainActivity mainActivity3 = menuAdapter.activity;
              Objects.requireNonNull(mainActivity3);
              ConstraintSet constraintSet = new ConstraintSet();
              // The constraints are cloned from the live container, so only the navigation list's
              // end constraint changes when they are applied back.
              constraintSet.clone(mainActivity3.binding.container);
              ViewUtils.animateLayoutChange(mainActivity3.binding.container);
              // The navigation list's end is pinned to the start of navigation_end.
              constraintSet.connect(R.id.recycler_navigation, ConstraintSet.END, R.id.navigation_end, ConstraintSet.START, 0);
              constraintSet.applyTo(mainActivity3.binding.container);
            }

          }

          // Set after the layout check so that the next focus move inside the menu sees 11 and
          // skips the layout change.
          menuAdapter.activity.viewModel.focusState.f(11);
          return;
        }

        countryItemBinding.textView.setSelected(false);
        return;
      }
      case 4: {
        GuideAdapter guideAdapter = (GuideAdapter) this.target;
        StringItemBinding favoriteItemBinding = (StringItemBinding) this.binding;
        if (z) {
          favoriteItemBinding.titleText.setSelected(true);
          if (guideAdapter.activity.viewModel.focusState.q != 2) {
            guideAdapter.activity.viewModel.focusState.f(2);
            Objects.requireNonNull(guideAdapter.activity);
            return;
          }

          return;
        }

        favoriteItemBinding.titleText.setSelected(false);
        return;
      }
      case 5: {
        EpgListAdapter epgListAdapter = (EpgListAdapter) this.target;
        ItemPlayerEpgBinding playerControlsBinding = (ItemPlayerEpgBinding) this.binding;

        if (z) {
          PlayerFragment playerFragment = epgListAdapter.fragment;
          // The first focus gain hides the player controls. While the EPG already has focus, a
          // move to another row handles any existing epgDisposable, fades the details and
          // navigation to transparent, and builds a new chain with a 500 ms argument that ends in
          // PlayerDelayedTask kind 2.
          if (!playerFragment.epgFocused) {
            playerFragment.animateControls(false);
          } else {
            yd.c_2 disposable = playerFragment.epgDisposable;
            if (disposable != null) {
              disposable.g();
            }

            playerFragment.binding.epgNavigation.animate().alpha(0.0F);
            playerFragment.binding.programDetails.animate().alpha(0.0F);
            playerFragment.epgDisposable = new fe.e_2(new fe.d(DelayCallable.INSTANCE).c(500L, TimeUnit.MILLISECONDS).h(ue.a_2.c), wd.b_2.a()).f(new PlayerDelayedTask(playerFragment, 2), ce.a_2.e);
          }

          // This listener never resets epgFocused, so every later focus gain it sees takes the
          // fade-and-reschedule path.
          epgListAdapter.fragment.epgFocused = true;
          playerControlsBinding.epgTitle.setSelected(true);
        } else {
          playerControlsBinding.epgTitle.setSelected(false);
        }

        // Runs on both focus gain and loss. Details and navigation are visible only while an EPG
        // row has focus; for example, z false hides both with INVISIBLE, which keeps their space
        // in the layout.
        View readProgramDetails = epgListAdapter.fragment.binding.programDetails;
        readProgramDetails.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        View epgNavigationBar = epgListAdapter.fragment.binding.epgNavigation;
        epgNavigationBar.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        return;
      }
      // Any kind not listed above is treated as a film title row.
      default: {
        MovieTitleAdapter movieAdapter = (MovieTitleAdapter) this.target;
        StringItemBinding itemBinding = (StringItemBinding) this.binding;
        if (z) {
          itemBinding.titleText.setSelected(true);
          // Film title rows report section 4 and leave the info box unchanged.
          movieAdapter.activity.viewModel.sectionFocus.setValue(4);
          return;
        }

        itemBinding.titleText.setSelected(false);
      }
    }
  }

}
