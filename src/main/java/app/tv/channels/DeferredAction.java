/*
 * A Runnable that performs a UI action for one of several listeners or for MainActivity, with kind
 * choosing the branch and index carrying a row position. The branches load channels for a category
 * or country, return focus to the first list, select a channel or EPG item, show a favorites tab,
 * or open an entry from the categories list. Each branch acts through the owning screen's
 * ChannelsViewModel. index is read only when run executes, so it must still be a valid position in
 * the view model's lists at that time.
 */
package app.tv.channels;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.screens.main.MainActivity;

import app.main.handlers.GuideRowSelectListener;
import app.main.handlers.ImageRowBindListener;
import app.main.handlers.ItemSelectListener;
import app.main.handlers.ChannelsViewModel;
import app.main.handlers.FirstRowSelectionListener;
import app.main.handlers.PosterRowSelectListener;

import lock.UnlockAction;

import java.util.ArrayList;
import java.util.List;

public final class DeferredAction implements Runnable {

  /**
   * 0 category or country load, 1 focus reset, 2 channel select, 3 and 5 EPG select, 4 favorites
   * tab, and any other value category open.
   */
  public final int kind;
  public final Object target;
  public final int index;

  /**
   * The arguments are in a different order from the fields: target, then index, then kind.
   */
  public DeferredAction(Object target, int index, int kind) {
    this.kind = kind;
    this.target = target;
    this.index = index;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        CategoryRowListener listener = (CategoryRowListener) this.target;
        int i = this.index;
        ChannelsViewModel viewModel = listener.fragment.viewModel;
        // With filterType 0, index is a position in internetCategories and its id is passed as the
        // second argument. With 1, index is a position in countryList and its id is passed third.
        // Any other value does nothing.
        int i2 = (viewModel.filterType.q);

        if (i2 == 0) {
          viewModel.loadChannels(null, String.valueOf(viewModel.internetCategories.get(i).id), null);
          return;
        }

        if (i2 == 1) {
          viewModel.loadChannels(null, null, String.valueOf(viewModel.countryList.get(i).id));
          return;
        }

        return;
      }
      case 1: {
        MainActivity mainActivity = (MainActivity) this.target;
        // focusState 11 is the value the menu focus branch sets. When leaving it, the main
        // constraints are restored before focusState becomes 1 and the first list takes focus.
        if (mainActivity.viewModel.focusState.q == 11) {
          mainActivity.applyMainConstraints();
        }

        mainActivity.viewModel.focusState.f(1);
        mainActivity.binding.recyclerFirst.requestFocus();
        return;
      }
      case 2:
        ((FirstRowSelectionListener) this.target).activity.viewModel.selectChannel(this.index);
        return;
      case 3:
        ((PosterRowSelectListener) this.target).activity.viewModel.selectEpgItem(this.index);
        return;
      case 4: {
        ImageRowBindListener imageRowBindListener = (ImageRowBindListener) this.target;
        int cat = this.index;
        // Index 0 shows favorite channels in layout 2, while 1 (radios) and 2 (movies) use layout
        // 1. A null or empty list shows the matching no-items message instead. Any other index
        // only resets the empty flag and message and records the position.
        MainActivity.removeFragment(imageRowBindListener.activity);
        ChannelsViewModel viewModel2 = imageRowBindListener.activity.viewModel;
        viewModel2.emptyVisible.f(false);
        viewModel2.emptyMessage.setValue("");
        viewModel2.selectedCategoryPosition = (cat);
        if (cat != 0) {
          if (cat != 1) {
            if (cat == 2) {
              List<Movie> arrayList2 = viewModel2.favoriteVods;
              if ((arrayList2 != null && !arrayList2.isEmpty())) {
                viewModel2.moviesEvent.setValue(viewModel2.favoriteVods);
              } else {
                viewModel2.emptyVisible.f(true);
                viewModel2.emptyMessage.setValue(viewModel2.languageObservable.q.favorites.vod.no_movies_label);
              }
              viewModel2.layoutType.f(1);
            }

          } else {
            List<Radio> arrayList = viewModel2.favoriteRadios;
            if ((arrayList == null || arrayList.isEmpty())) {
              viewModel2.emptyVisible.f(true);
              viewModel2.emptyMessage.setValue(viewModel2.languageObservable.q.favorites.no_radios);
            } else {
              // Channels and radios are passed as new ArrayList copies, while movies are passed as
              // the favoriteVods list itself.
              viewModel2.radioEvent.setValue(new ArrayList<>(viewModel2.favoriteRadios));
            }

            viewModel2.layoutType.f(1);
          }

        } else {
          List<Channel> arrayList = viewModel2.favoriteChannels;
          if ((arrayList == null || arrayList.isEmpty())) {
            viewModel2.emptyVisible.f(true);
            viewModel2.emptyMessage.setValue(viewModel2.languageObservable.q.favorites.no_tv_channels);
            viewModel2.layoutType.f(1);
          } else {
            viewModel2.channelsEvent.setValue(new ArrayList<>(viewModel2.favoriteChannels));
            viewModel2.layoutType.f(2);
          }

        }
        return;
      }
      case 5:
        ((GuideRowSelectListener) this.target).activity.viewModel.selectEpgItem(this.index);
        return;
      default: {
        ItemSelectListener itemSelectListener = (ItemSelectListener) this.target;
        int position = this.index;
        MainActivity.removeFragment(itemSelectListener.activity);
        ChannelsViewModel viewModel3 = itemSelectListener.activity.viewModel;
        viewModel3.selectedCategoryPosition = position;
        // keyOrId 1, 2 and 3 open the search results for channels, radios and movies. Any other
        // key is a normal category, which opens unless it is locked.
        int keyOrId = viewModel3.categoriesEvent.getValue().get(viewModel3.selectedCategoryPosition).getKeyOrId();
        if (keyOrId != 1) {
          if (keyOrId != 2) {
            if (keyOrId != 3) {
              // currentCategory is assigned only on this path. A locked category shows the locked
              // message and stores an UnlockAction of kind 8 for this position as pendingAction
              // instead of loading the category.
              if ((viewModel3.currentCategory = viewModel3.categoriesEvent.getValue().get(position)).lockedCategory) {
                viewModel3.layoutType.f(1);
                viewModel3.emptyMessage.setValue(viewModel3.languageObservable.q.channels.locked_category_label);
                viewModel3.emptyVisible.f(true);
                viewModel3.pendingAction = new UnlockAction(viewModel3, position, 8);
              } else {
                viewModel3.selectCategory(position);
              }
            } else {
              viewModel3.moviesEvent.setValue(viewModel3.searchResponse.vods);
              viewModel3.layoutType.f(1);
            }
          } else {
            viewModel3.radioEvent.setValue(viewModel3.searchResponse.radios);
            viewModel3.layoutType.f(1);
          }
        } else {
          // Search channels pass through prepareChannels on a copy and use layout 2, while search
          // radios and movies use layout 1.
          viewModel3.channelsEvent.setValue(viewModel3.prepareChannels(new ArrayList<>(viewModel3.searchResponse.channels)));
          viewModel3.layoutType.f(2);
        }
        return;
      }
    }
  }

}
