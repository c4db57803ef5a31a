/*
 * Exercises the main screen's internet TV part against the StandIn server. Several server arrays
 * are changed in place, so each change is undone in finally. The first test covers channel paging
 * and adding and deleting M3U lists. The second covers a channel's categories, adding channels by
 * country, genre and name search, and removing them again. All waiting is done by polling the
 * grids' adapter items with until, read through the items and names helpers.
 */
package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandIn.until;

import androidx.leanback.widget.VerticalGridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import android.os.Looper;

import com.obrizo.tv.models.model.M3uList;
import com.planet_digital.tv.R;

import app.binding.M3uItemBinding;
import app.main.handlers.ResponseHandler;
import com.obrizo.tv.models.response.ResponseM3uLists;
import app.tv.channels.AddInternetChannelsFragment;
import app.tv.channels.AddM3uFragment;
import com.obrizo.tv.dto.RequestAddInternetChannels;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.TvChannelCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapters.BaseDataAdapter;
import standin.StandIn;

/** Internet TV channels page by page, M3U lists added and deleted, channels added, a channel's categories. */
@RunWith(RobolectricTestRunner.class)
public class InternetTvTest {

    /**
     * Returns an empty list while the grid has no adapter yet, so until conditions can poll before
     * the grid is bound.
     */
    static List<Object> items(VerticalGridView grid) {
        return grid.getAdapter() == null ? List.of() : ((BaseDataAdapter) grid.getAdapter()).items;
    }

    /**
     * Items that are not M3uList become "", so a comparison with list names fails while the grid
     * still shows channels.
     */
    static List<String> names(VerticalGridView grid) {
        List<String> names = new java.util.ArrayList<>();
        for (Object item : items(grid)) {
            names.add(item instanceof M3uList ? ((M3uList) item).name : "");
        }
        return names;
    }

    /** The internet channels that the account has from the start. */
    static int own(JsonArray channels) {
        int own = 0;
        for (int i = 0; i < channels.size(); i++) {
            // Only the presence of a "selected" key counts, whatever its value; for example, three
            // such entries give own = 3.
            own += channels.get(i).getAsJsonObject().has("selected") ? 1 : 0;
        }
        return own;
    }

    @Test
    public void channelsPageByPageAndM3uListsAddedAndDeleted() throws Throwable {
        // data returns the server's live array. The test appends 100 copies of the first channel
        // with ids 5000 to 5099, and finally trims the array back to its old size so later tests
        // see the original data.
        JsonArray channels = StandIn.server().data("m3u_channels").getAsJsonArray();
        int size = channels.size();
        int own = own(channels);
        MainActivity main = SearchTest.main();
        VerticalGridView list = main.binding.recyclerSecond;
        try {
            RequestAddInternetChannels added = new RequestAddInternetChannels();
            for (int i = 0; i < 100; i++) {
                JsonObject extra = channels.get(0).getAsJsonObject().deepCopy();
                extra.addProperty("id", 5000 + i);
                channels.add(extra);
                added.channels_ids.add(String.valueOf(5000 + i));
            }
            // The hundred channels are added to the account through the API service with the saved
            // auth header, not through the screen.
            StandIn.await(main.viewModel.repository.apiService.addInternetChannels(main.viewModel.repository.buildAuthHeader(), added));
            SearchTest.open(main, 2);
            until(() -> items(list).size() == 100);
            list.setSelectedPosition(99);
            // The first page shows exactly 100 channels. Selecting the last row, 99, loads the
            // next page, which brings in the account's own channels; with own = 3 the list reaches
            // 103.
            until(() -> items(list).size() == 100 + own);
        } finally {
            while (channels.size() > size) {
                channels.remove(size);
            }
        }

        main.binding.recyclerFirst.setSelectedPosition(3);
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AddM3uFragment);
        AddM3uFragment form = (AddM3uFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        until(() -> form.binding.saveButton.hasOnClickListeners() && "https://".equals(form.binding.urlInput.getText().toString()));
        // the form stands alone: the old lists are gone and take no focus
        assertEquals(android.view.View.GONE, list.getVisibility());
        form.binding.urlInput.setText("https://lists.example/news.m3u");
        form.binding.saveButton.performClick();
        // A URL without a name is refused with this message. Once the name is added, saving
        // succeeds and the form resets.
        until(() -> "The list needs a name and an address.".equals(main.binding.infoPanel.getText().toString()));
        form.binding.nameInput.setText("News");
        form.binding.saveButton.performClick();
        until(() -> "The list was saved".equals(main.binding.infoPanel.getText().toString()));
        // a saved form starts again
        until(() -> "https://".equals(form.binding.urlInput.getText().toString()) && form.binding.nameInput.getText().length() == 0);

        main.binding.recyclerFirst.setSelectedPosition(2);
        until(() -> names(list).equals(List.of("My list", "Music", "News")) && list.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            // The three rows are numbered 1 to 3 by their label, read through the data binding
            // stored in each row's tag.
            assertEquals(String.valueOf(i + 1), ((M3uItemBinding) list.getChildAt(i).getTag(R.id.dataBinding)).labelView.getText().toString());
        }
        list.setSelectedPosition(1);
        // Row 1, "Music", is selected and the looper idled before its text container is clicked,
        // which deletes that list.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).findViewById(R.id.textContainer).performClick();
        until(() -> names(list).equals(List.of("My list", "News")));
        // a removal answered without the remaining lists loads them again
        new ResponseHandler(main.viewModel, 18).e(new ResponseM3uLists());
        until(() -> names(list).equals(List.of("My list", "News")) && !main.viewModel.processing.get());
        main.binding.recyclerFirst.setSelectedPosition(0);
        // Leaving entry 2 and coming back reloads the lists from the server, which still holds the
        // same two.
        main.binding.recyclerFirst.setSelectedPosition(2);
        until(() -> names(list).equals(List.of("My list", "News")));
    }

    static List<String> channelNames(BaseDataAdapter adapter) {
        List<String> names = new java.util.ArrayList<>();
        for (Object channel : adapter.items) {
            // Every item is cast to Channel, so this helper works only on adapters that hold
            // channels.
            names.add(((Channel) channel).name);
        }
        return names;
    }

    @Test
    public void aChannelJoinsACategoryAndChannelsAreAddedByCountryGenreAndName() throws Throwable {
        int own = own(StandIn.server().data("m3u_channels").getAsJsonArray());
        MainActivity main = SearchTest.main();
        SearchTest.open(main, 2);
        until(() -> items(main.binding.recyclerSecond).size() == own);
        // the focused channel's categories: favourite first, then each category, ticked when the channel is in it
        until(() -> items(main.binding.recyclerThird).size() == 6 && main.binding.recyclerThird.getChildCount() > 1);
        TvChannelCategory news = (TvChannelCategory) items(main.binding.recyclerThird).get(1);
        assertEquals("News", news.category_name);
        assertEquals(false, news.checkBoxChecked.get());
        main.binding.recyclerThird.getChildAt(1).findViewById(R.id.favorite_container).performClick();
        until(() -> news.checkBoxChecked.get());
        main.binding.recyclerSecond.setSelectedPosition(1);
        // Moving to channel 1 and back to 0 reloads the category rows as new objects; the fresh
        // "News" row reports is_added, so the join reached the server.
        until(() -> items(main.binding.recyclerThird).size() == 6 && items(main.binding.recyclerThird).get(1) != news);
        Object other = items(main.binding.recyclerThird).get(1);
        main.binding.recyclerSecond.setSelectedPosition(0);
        until(() -> items(main.binding.recyclerThird).size() == 6 && items(main.binding.recyclerThird).get(1) != other);
        assertEquals(true, ((TvChannelCategory) items(main.binding.recyclerThird).get(1)).is_added);

        // the screen opens over the M3U lists
        main.binding.recyclerFirst.setSelectedPosition(2);
        until(() -> !items(main.binding.recyclerSecond).isEmpty() && items(main.binding.recyclerSecond).get(0) instanceof M3uList);
        // The M3U list names are recorded here so the test can later check that removing a channel
        // leaves them untouched.
        List<String> lists = names(main.binding.recyclerSecond);
        main.binding.recyclerFirst.setSelectedPosition(4);
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AddInternetChannelsFragment);
        AddInternetChannelsFragment add = (AddInternetChannelsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Navigation entry 4 opens the add-channels form, whose first list has three ways to
        // browse: by country, by genre and by name.
        until(() -> add.categoriesAdapter != null && add.categoriesAdapter.getItemCount() == 3);

        add.binding.genreRecycler.setSelectedPosition(0);
        until(() -> add.countriesAdapter.getItemCount() == 3);
        add.binding.secondRecycler.setSelectedPosition(2);
        // Country 2 lists three channels.
        until(() -> channelNames(add.channelsAdapter).equals(List.of("Roma Notizie", "Milano Music", "Napoli TV")));

        add.binding.genreRecycler.setSelectedPosition(1);
        // Genre browsing swaps the genres adapter into the same second list; genre 2 lists four
        // channels.
        until(() -> add.binding.secondRecycler.getAdapter() == add.genresAdapter && add.genresAdapter.getItemCount() == 3);
        add.binding.secondRecycler.setSelectedPosition(2);
        until(() -> channelNames(add.channelsAdapter).equals(List.of("Wien Heute", "Berlin Eins", "Bayern Doku", "Milano Music")));

        add.binding.genreRecycler.setSelectedPosition(2);
        // The third way shows a search box. Searching "milano" finds one channel, and clicking
        // that channel adds it.
        until(() -> add.binding.searchLayout.getVisibility() == android.view.View.VISIBLE);
        add.binding.searchInput.setText("milano");
        add.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        until(() -> channelNames(add.channelsAdapter).equals(List.of("Milano Music")));
        until(() -> add.binding.channelsRecycler.getChildCount() == 1);
        add.binding.channelsRecycler.getChildAt(0).performClick();
        until(() -> "The channels were added".equals(main.viewModel.infoBoxMessage.get()));
        // OK on the ticked row removes the channel and clears the tick, the row keeps the focus and the
        // lists behind stay; OK again adds it again
        android.view.View row = add.binding.channelsRecycler.getChildAt(0);
        row.requestFocus();
        // processing is raised by hand so that waiting for it to clear proves the removal's answer
        // has arrived.
        main.viewModel.processing.set(true); // the removal's answer clears it
        row.performClick();
        until(() -> !main.viewModel.processing.get());
        assertEquals(true, row.hasFocus());
        assertEquals(false, ((Channel) add.channelsAdapter.items.get(0)).checkBoxChecked.get());
        assertEquals(lists, names(main.binding.recyclerSecond));
        // After the removal the tick is cleared, the focus stays on the row, and both the M3U
        // lists and the channel list keep their size.
        assertEquals(own, main.viewModel.channelList.size());
        main.viewModel.infoBoxMessage.set(null);
        row.performClick();
        until(() -> "The channels were added".equals(main.viewModel.infoBoxMessage.get()));
        // bound again, as when scrolled back into view, the row keeps its tick
        add.channelsAdapter.notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ((Channel) add.channelsAdapter.items.get(0)).checkBoxChecked.get());
        add.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        until(() -> add.channelsAdapter.getItemCount() == 1 && ((Channel) add.channelsAdapter.items.get(0)).selected);

        // the added channel is listed with the account's own; removed, it leaves the list, after a reload too
        VerticalGridView list = main.binding.recyclerSecond;
        main.binding.recyclerFirst.setSelectedPosition(0);
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null
                && items(list).size() == own + 1 && "Milano Music".equals(((Channel) items(list).get(own)).name));
        list.setSelectedPosition(own);
        until(() -> main.viewModel.selectedIndex == own && items(main.binding.recyclerThird).size() == 6
                && main.binding.recyclerThird.getChildCount() > 0);
        // the remove button is highlighted while it has the focus
        android.view.View remove = main.binding.recyclerThird.getChildAt(0).findViewById(R.id.remove_internet_channel);
        remove.requestFocus();
        // The remove button is selected only while it holds the focus.
        assertEquals(true, remove.isSelected());
        main.binding.recyclerThird.getChildAt(0).findViewById(R.id.favorite_container).requestFocus();
        assertEquals(false, remove.isSelected());
        remove.performClick();
        // Removing drops the list back to own channels. After switching to the M3U lists, which
        // hold two, and back, the removed channel is still absent.
        until(() -> items(list).size() == own && !channelNames((BaseDataAdapter) list.getAdapter()).contains("Milano Music"));
        main.binding.recyclerFirst.setSelectedPosition(2);
        until(() -> items(list).size() == 2);
        main.binding.recyclerFirst.setSelectedPosition(0);
        until(() -> items(list).size() == own && !channelNames((BaseDataAdapter) list.getAdapter()).contains("Milano Music"));
    }
}
