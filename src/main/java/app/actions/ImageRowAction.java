/*
 * Runs the work of a settled first-row selection on the main screen's ChannelsViewModel, reached
 * through the listener passed as target. Kind 2 shows a category's channels from the cached map,
 * loads every channel first when the map is empty, or for a locked category shows the locked label
 * and stores a loader in pendingAction; kind 3 resets and loads the internet TV entry picked; any
 * other kind wraps the selected category as a one-item guide list.
 */
package app.actions;

import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.models.model.PlayerGuide;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.main.handlers.ChannelsViewModel;
import app.main.handlers.ImageRowFocusListener;
import app.main.handlers.ImageRowSelectionListener;
import app.main.handlers.InternetTvEntrySelectionListener;
import app.main.handlers.MainDataConsumer;
import app.main.handlers.ResponseHandler;

/**
 * The work of a selection in the first row, run once the selection has settled: kind 2 opens a TV
 * category, kind 3 an internet TV entry and kind 6 a guide.
 */
public final class ImageRowAction implements Runnable {
    /**
     * Its type follows kind: ImageRowFocusListener for 2, InternetTvEntrySelectionListener for 3,
     * ImageRowSelectionListener otherwise; a mismatch fails the cast.
     */
    public final Object target;
    public final int index;
    public final int kind;

    public ImageRowAction(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                ChannelsViewModel viewModel = ((ImageRowFocusListener) target).activity.viewModel;
                // index must lie within the current category list, which must already be set.
                TvChannelCategory category = viewModel.categoriesEvent.getValue().get(index);
                viewModel.currentCategory = category;
                // A locked category shows its label and asks for the PIN instead of its channels.
                if (category.lockedCategory) {
                    viewModel.emptyMessage.setValue(viewModel.languageObservable.get().channels.locked_category_label);
                    viewModel.emptyVisible.set(true);
                    // The right PIN loads the category's channels, which the full list leaves out.
                    viewModel.pendingAction = () -> {
                        RequestChannels request = new RequestChannels();
                        // Only the category id narrows the request; filter and sort go as empty
                        // strings.
                        request.category = String.valueOf(category.id);
                        request.filter = "";
                        request.sort = "";
                        viewModel.emptyVisible.set(false);
                        viewModel.disposables.a(viewModel.repository.getChannels(request).i(ue.a_2.c).e(wd.b_2.a())
                                .g(new ResponseHandler(viewModel, 16), new ResponseHandler(viewModel, 17)));
                    };
                    // pendingAction is assigned before the id is posted, so anything notified by
                    // the post already finds it.
                    viewModel.categoryIdsEvent.setValue(category.id);
                    return;
                }
                // The first selection loads every channel, indexed by category; "All" shows them.
                if (viewModel.channelsByCategory.isEmpty()) {
                    viewModel.loadChannels(true);
                    return;
                }
                // A category with no cached channels shows an empty list rather than null.
                List channels = viewModel.channelsByCategory.get(category.id);
                viewModel.emptyVisible.set(false);
                // Copied, so the posted list and the cached one never share later changes.
                viewModel.channelsEvent.setValue(channels == null ? new ArrayList<>() : new ArrayList<>(channels));
                return;
            }
            case 3: {
                ChannelsViewModel viewModel = ((InternetTvEntrySelectionListener) target).activity.viewModel;
                // A form of the entry left is removed first.
                if (viewModel.fragmentShown.get()) {
                    MainActivity.removeFragment(((InternetTvEntrySelectionListener) target).activity);
                }
                // Entries in the order of internet_channels.getCategories(): channels, movies, M3U
                // lists, add an M3U list, add channels.
                switch (viewModel.categoriesEvent.getValue().get(index).key) {
                    // Every key returns, so this case never runs on into the guide case; any key
                    // past 3 takes the last branch.
                    case 0:
                        // The page counters are reset and the collected pages cleared first, so
                        // the first page load starts a new list instead of appending to the
                        // previous entry's pages.
                        viewModel.pageIndex = 0;
                        viewModel.maxPageIndex = -1;
                        viewModel.allInternetChannels.clear();
                        viewModel.loadNextInternetChannelPage();
                        return;
                    case 1:
                        viewModel.pageIndex = 0;
                        viewModel.maxPageIndex = -1;
                        viewModel.allM3uChannels.clear();
                        viewModel.loadNextMoviePage();
                        return;
                    case 2:
                        viewModel.loadM3uLists(true);
                        return;
                    case 3:
                        viewModel.internetLoading.setValue(null);
                        return;
                    default:
                        viewModel.internetFavorites.setValue(null);
                        return;
                }
            }
            default: {
                // Any kind other than 2 or 3 lands here.
                ChannelsViewModel viewModel = ((ImageRowSelectionListener) target).activity.viewModel;
                TvChannelCategory category = viewModel.categoriesEvent.getValue().get(index);
                viewModel.selectedCategory = category;
                PlayerGuide guide = new PlayerGuide();
                guide.name = category.category_name;
                guide.url = category.url;
                List<PlayerGuide> guides = new ArrayList<>();
                guides.add(guide);
                // The one-guide list is handed straight to MainDataConsumer with kind 15, without
                // a request.
                new MainDataConsumer(viewModel, 15).accept(guides);
                return;
            }
        }
    }
}
