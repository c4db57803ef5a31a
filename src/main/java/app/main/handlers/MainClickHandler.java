/*
 * Dispatches a click to one of eight actions chosen by an int code, each on a target of its own
 * type. The actions open the in-app logo link, move the welcome screen, open the
 * parental-categories popup, start movie playback, open a result-returning dialog, remove the
 * selected internet channel, reset the main menu focus and hide the overlay, and show an audio
 * track picker. Code and target must match, because each case casts the target without checking.
 */
package app.main.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.movies.MovieDetailsActivity;
import com.obrizo.tv.screens.parental_categories.ParentalCategoriesPopActivity;
import com.obrizo.tv.screens.player.GuidePlayerActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;
import com.planet_digital.tv.R;

import app.settings.SettingsPanelFragment;
import util.Utils;

public final class MainClickHandler implements View.OnClickListener {

  /**
   * Picks the case in onClick; any value outside 0 to 6 falls to the audio track dialog.
   */
  public final int value;

  /**
   * Its runtime type must match what the chosen case casts it to, or onClick throws
   * ClassCastException.
   */
  public final Object target;

  public MainClickHandler(Object target, int value) {
    this.value = value;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.value) {
      case 6:
        SpeedtestActivity speedTestActivity = (SpeedtestActivity) this.target;
        String logoInAppLinkStr = speedTestActivity.getString(R.string.logo_inapp_link);
        // An empty logo_inapp_link string means nothing opens.
        if (!logoInAppLinkStr.isEmpty()) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(logoInAppLinkStr));
          speedTestActivity.startActivity(intent);
          return;
        }
        return;
      case 5:
        ((WelcomeActivity) this.target).viewModel.screen.f(3);
        return;
      case 4:
        SettingsPanelFragment fragment = (SettingsPanelFragment) this.target;
        Intent parentalCategoriesPopup = new Intent(fragment.getActivity(), ParentalCategoriesPopActivity.class);
        // is_add false opens the parental-categories popup without the add option.
        parentalCategoriesPopup.putExtra("is_add", false);
        fragment.startActivity(parentalCategoriesPopup);
        return;
      case 3:
        MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
        // playbackFlag is cleared before the player activity is started.
        Utils.playbackFlag.setValue(false);
        Intent intent2 = new Intent(movieDetailsActivity, GuidePlayerActivity.class);
        // The movie passed is the current value held in viewModel.movie.q.
        intent2.putExtra("movie", movieDetailsActivity.viewModel.movie.q);
        movieDetailsActivity.startActivity(intent2);
        return;
      case 2:
        // Reached from KeyedRowBindListener; the activity comes from that listener.
        MainActivity mainActivity = ((KeyedRowBindListener) this.target).activity;
        Intent intent3 = new Intent(mainActivity, DialogActivity.class);
        intent3.putExtra("dialog_type", 1);
        // With startActivityForResult the dialog's result comes back to
        // MainActivity.onActivityResult under request code 5555.
        mainActivity.startActivityForResult(intent3, 5555);
        return;
      case 1:
        CategoryListAdapter categoryListAdapter = (CategoryListAdapter) this.target;
        // selectedIndex must be a valid index into channels, or get throws. Only internet channels
        // are removed.
        if (categoryListAdapter.activity.viewModel.channelList
            .get(categoryListAdapter.activity.viewModel.selectedIndex).internet_channel) {
          categoryListAdapter.activity.viewModel
              .removeSelectedInternetChannel(
                  String.valueOf(categoryListAdapter.activity.viewModel.channelList
                      .get(categoryListAdapter.activity.viewModel.selectedIndex).id));
          // The child count is read right after removeSelectedInternetChannel. Focus moves to menuGrid only
          // when exactly one child remains.
          if (categoryListAdapter.activity.binding.recyclerSecond.getChildCount()
              == 1) {
            categoryListAdapter.activity.binding.recyclerFirst.requestFocus();
          }
        }
        return;
      case 0:
        MainActivity mainActivity2 = (MainActivity) this.target;
        // Focus goes to recyclerFirst at position 3 before the overlay is hidden.
        mainActivity2.binding.recyclerFirst.requestFocus();
        mainActivity2.binding.recyclerFirst.setSelectedPosition(3);
        // INVISIBLE hides the overlay and its background but keeps their layout space.
        mainActivity2.binding.overlayPanel.setVisibility(View.INVISIBLE);
        mainActivity2.binding.overlayBackground.setVisibility(View.INVISIBLE);
        return;
      default:
        ExoPlayerWrapper exoPlayerWrapper = (ExoPlayerWrapper) this.target;
        Context context = exoPlayerWrapper.p;
        try {
          // The dialog is built from the wrapper's Context, the select_audio_track title, wrapper
          // field D and Q(1).
          TrackSelectionDialogBuilder trackSelectAndSetBuilder = new TrackSelectionDialogBuilder(
              context,
              context.getString(R.string.select_audio_track),
              exoPlayerWrapper.D,
              exoPlayerWrapper.Q(1));
          trackSelectAndSetBuilder.b = R.style.DialogTheme;
          trackSelectAndSetBuilder.a().show();
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
    }
  }
}
