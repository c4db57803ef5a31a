/*
 * Robolectric tests that drive MainActivity as a remote would, moving focus over the navigation
 * menu and its columns and sending key events. Each test starts from setUp, which prepares
 * StandIn's server and login, builds the activity and waits for the menu rows. The helpers row,
 * open and select move the selection and then run queued main-looper work, and every later check
 * waits with until because the data arrives asynchronously. The tests cover the section key each
 * menu entry sets, the exit dialog, home's category and sort spinners, PIN-locked categories and
 * the PIN change, and the four-column channel guide.
 */
package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandIn.until;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.pin.PinPopActivity;
import com.planet_digital.tv.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import adapters.BaseDataAdapter;
import app.binding.DayItemBinding;
import app.binding.RvEpgItemMainBinding;
import app.network.AppPreferences;
import standin.StandIn;

/** The navigation menu, home, TV channels with their EPG, the parental lock. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    MainActivity main;

    @Before
    public void setUp() throws Throwable {
        // The server and the login are set up before buildActivity, so the activity starts against
        // them.
        StandIn.server();
        StandIn.loggedIn("demo", "demo123");
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The navigation list fills in later, so the test waits for its first row before running
        // one second of delayed main-looper work.
        until(() -> main.binding.recyclerNavigation.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** The menu entry at position, selected and focused. */
    View row(int position) throws InterruptedException {
        // setSelectedPosition only asks the grid to scroll. The idle lets layout run, and the view
        // holder can still be null until it has, hence the wait.
        main.binding.recyclerNavigation.setSelectedPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        until(() -> main.binding.recyclerNavigation.findViewHolderForAdapterPosition(position) != null);
        View row = main.binding.recyclerNavigation.findViewHolderForAdapterPosition(position).itemView;
        // The row is focused so that key events sent to it come from the focused entry, as they
        // would from the remote.
        row.requestFocus();
        return row;
    }

    /** Opens the menu entry at position as the remote does: focus it, then Right. */
    void open(int position) throws InterruptedException {
        row(position).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Whatever opening the section posted runs during this second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * Selection listeners of a leanback grid can post their work, so a second of looper time runs
     * after the selection.
     */
    void select(androidx.leanback.widget.VerticalGridView grid, int position) {
        grid.setSelectedPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    int items(androidx.recyclerview.widget.RecyclerView grid) {
        // This returns 0 while no adapter is attached, so a wait can poll a column that is not set
        // up yet without a NullPointerException.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    @Test
    public void eachSectionOpensAndExitAsksFirst() throws Throwable {
        // keys[i] is the section key expected for menu position i. There is no 5, so from position
        // 5 onward each key is one more than its position: position 5 gives key 6, position 10
        // gives key 11.
        int[] keys = {0, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11};
        for (int position = 0; position < keys.length; position++) {
            open(position);
            int key = keys[position];
            assertEquals(key, main.viewModel.currentSection.get());
            // A section counts as loaded once any one of these shows: items in the first column, a
            // fragment in the container, a message, the search layout, or the empty-channels flag.
            until(() -> items(main.binding.recyclerFirst) > 0 || main.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container) != null || main.binding.messageText.length() > 0
                    || main.findViewById(R.id.layout_search).isShown() || main.viewModel.channelsEmpty.get());
        }
        // Movies shows only its heading
        assertEquals(View.VISIBLE, main.binding.messageText.getVisibility());
        assertEquals("Movies", main.binding.messageText.getText().toString());
        // the guides' category is not home's: home lists all its channels again
        open(0);
        // Home is expected to list all 8 channels again before the next entry is pressed.
        until(() -> main.homeFragment.channelAdapter != null && main.homeFragment.channelAdapter.getItemCount() == 8);
        // Position 11 lies past the eleven positions opened in the loop. OK on it starts
        // DialogActivity for a result instead of finishing at once.
        row(11).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        ShadowActivity.IntentForResult dialog = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DialogActivity.class.getName(), dialog.intent.getComponent().getClassName());
        // The captured intent is used to build the dialog, to check that its OK button has the
        // initial focus.
        DialogActivity shown = Robolectric.buildActivity(DialogActivity.class, dialog.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.findViewById(R.id.button_ok).isFocused());
        assertTrue(!main.isFinishing());
        // Handing RESULT_OK back to main is the step that finishes it. Until then isFinishing
        // stays false.
        shadowOf(main).receiveResult(dialog.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeFiltersAndSortsTheGridAndFocusShowsTheProgramme() throws Throwable {
        // Both the 8 home channels and the category list must be loaded before the spinners can be
        // driven.
        until(() -> main.homeFragment != null && main.homeFragment.channelAdapter != null
                && main.homeFragment.channelAdapter.getItemCount() == 8 && !main.viewModel.allCategories.isEmpty());
        app.home.HomeFragment home = main.homeFragment;
        // News is found by name, so the spinner position does not depend on category order. If
        // News is missing, get throws once the index passes the end.
        int news = 0;
        while (!"News".equals(main.viewModel.allCategories.get(news).category_name)) {
            news++;
        }
        // While either ignoreSelection flag is true, a selection would be dropped, so the test
        // waits for both spinners to accept input.
        until(() -> !home.ignoreSelection
                && !((app.home.SortSpinnerListener) home.binding.sortSpinner.getOnItemSelectedListener()).ignoreSelection);
        home.binding.categorySpinner.setSelection(news);
        until(() -> home.channelAdapter.getItemCount() == 2);
        // Sort position 1 is expected to put City News 24 first and World News second among the
        // two News channels.
        home.binding.sortSpinner.setSelection(1);
        until(() -> "City News 24".equals(home.channelAdapter.items.get(0).name));
        assertEquals("World News", home.channelAdapter.items.get(1).name);
        // a card bound last and then reused for another position lets Down move within the grid
        BaseDataAdapter.ViewHolder lastCard = reused(home.channelAdapter, home.binding.gridView, 1, 0);
        assertEquals(View.NO_ID, ((app.binding.ChannelItemBinding) lastCard.binding).cardView.getNextFocusDownId());
        // The card at position 1 must end up showing this channel's current programme title.
        String programme = home.channelAdapter.items.get(1).current_epg.title;
        until(() -> {
            // the grid shows skeleton cards until the sorted list is bound
            androidx.recyclerview.widget.RecyclerView.ViewHolder card = home.binding.gridView.findViewHolderForAdapterPosition(1);
            android.widget.TextView text = card == null ? null : card.itemView.findViewById(R.id.txt_epg_description);
            return text != null && programme.equals(text.getText().toString());
        });
        home.binding.gridView.findViewHolderForAdapterPosition(1).itemView.requestFocus();
        // Focusing a card alone updates focusedChannel, with no click needed.
        assertEquals("World News", main.viewModel.focusedChannel.name);
        // OK plays the focused card's channel
        home.binding.gridView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("World News", main.playerFragment.viewModel.currentChannel.name);
        // the account has no favourites: the grid is empty under the label
        home.binding.categorySpinner.setSelection(1);
        until(() -> home.channelAdapter.getItemCount() == 0);
        // The expected text comes from the app's language strings, not a literal, so the check
        // holds in any language.
        assertEquals(main.viewModel.languageObservable.q.favorites.no_tv_channels, home.binding.emptyLabel.getText().toString());
        assertEquals(View.VISIBLE, home.binding.emptyLabel.getVisibility());
        home.binding.categorySpinner.setSelection(news);
        until(() -> home.channelAdapter.getItemCount() == 2);
        // The label hides again as soon as the category has channels.
        assertEquals(View.GONE, home.binding.emptyLabel.getVisibility());
    }

    /** The PIN dialog with the intent given, fed one PIN after another; it has finished. */
    PinPopActivity pin(Intent intent, String... pins) throws InterruptedException {
        // Each PIN is typed one digit per field into the same dialog, in the order given, so a PIN
        // shorter than four characters makes substring throw. Several PINs serve a flow such as
        // old, new and confirm.
        PinPopActivity dialog = Robolectric.buildActivity(PinPopActivity.class, intent).setup().get();
        for (String pin : pins) {
            dialog.binding.pin1.setText(pin.substring(0, 1));
            dialog.binding.pin2.setText(pin.substring(1, 2));
            dialog.binding.pin3.setText(pin.substring(2, 3));
            dialog.binding.pin4.setText(pin.substring(3, 4));
        }
        // The dialog is returned only after it finishes, so the caller can read its result code
        // and intent.
        until(dialog::isFinishing);
        return dialog;
    }

    List<Long> locked() {
        // These are the IDs of the locked categories, read back from AppPreferences.
        return AppPreferences.getInstance(main).getCategoryIds().categoryIds;
    }

    @Test
    public void lockedCategoriesAskForThePinAndThePinChanges() throws Throwable {
        // A dialog of type 0 for category 32, given 1234, leaves 32 in the locked list.
        pin(new Intent().putExtra("type", 0).putExtra("category_id", 32L), "1234");
        assertTrue(locked().contains(32L));
        open(1);
        until(() -> items(main.binding.recyclerFirst) > 0 && !main.viewModel.channelsByCategory.isEmpty());
        int sports = 0;
        // Sports is found by name in the loaded categories, so its position does not matter.
        while (!"Sports".equals(main.viewModel.categoriesEvent.getValue().get(sports).category_name)) {
            sports++;
        }
        // Selecting the locked category starts the PIN dialog for a result, with request code 3333
        // and type 1, while the message column says the category is locked.
        select(main.binding.recyclerFirst, sports);
        until(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(3333, ask.requestCode);
        assertEquals(1, ask.intent.getIntExtra("type", -1));
        assertEquals(View.VISIBLE, main.binding.messageText.getVisibility());
        assertEquals("This category is locked", main.binding.messageText.getText().toString());
        PinPopActivity check = pin(ask.intent, "1234");
        // The PIN dialog's own result code and intent are handed back to main, as the framework
        // would do on return.
        shadowOf(main).receiveResult(ask.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        until(() -> items(main.binding.recyclerSecond) > 0 && "Sport One".equals(main.channelAdapter.items.get(0).name));
        // the right PIN takes the locked message away
        until(() -> main.binding.messageText.getVisibility() != View.VISIBLE);

        // A dialog of type 3 for the same category takes 32 out of the locked list.
        pin(new Intent().putExtra("type", 3).putExtra("category_id", 32L), "1234");
        assertTrue(!locked().contains(32L));

        open(8);
        // Entry 8 lists 7 rows. A click on row 2 starts a PIN dialog of type 2 without asking for
        // a result.
        until(() -> items(main.binding.recyclerFirst) == 7);
        select(main.binding.recyclerFirst, 2);
        main.binding.recyclerFirst.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent change = shadowOf(main).getNextStartedActivity();
        assertEquals(2, change.getIntExtra("type", -1));
        // This enters 1234 as the old PIN and 5678 twice. The new PIN is stored under
        // categories_pin.
        pin(change, "1234", "5678", "5678");
        assertEquals("5678", AppPreferences.getInstance(main).preferences.getString("categories_pin", ""));
        // The same flow, run from 5678, sets the PIN back to 1234.
        pin(change, "5678", "1234", "1234");
    }

    /** A row of the adapter bound at one position and then at another, as when recycled. */
    static BaseDataAdapter.ViewHolder reused(androidx.recyclerview.widget.RecyclerView.Adapter<BaseDataAdapter.ViewHolder> adapter,
            androidx.recyclerview.widget.RecyclerView grid, int first, int then) {
        // View type 0 is created once and bound twice, so any state the first position left on the
        // row must be undone by the second bind.
        BaseDataAdapter.ViewHolder row = adapter.createViewHolder(grid, 0);
        adapter.bindViewHolder(row, first);
        adapter.bindViewHolder(row, then);
        return row;
    }

    @Test
    public void tvChannelsShowCategoriesChannelsDaysAndProgrammes() throws Throwable {
        open(1);
        // TV channels fills four columns: categories, channels, 7 days and programmes. The test
        // waits for all four.
        until(() -> items(main.binding.recyclerFirst) > 0 && items(main.binding.recyclerSecond) > 0
                && items(main.binding.recyclerThird) == 7 && items(main.binding.recyclerFourth) > 0);
        assertEquals("World News", main.viewModel.selectedChannel.name);
        // Index 3 of the 7 days is selected at the start, and it carries today's label.
        assertEquals(3, main.binding.recyclerThird.getSelectedPosition());
        select(main.binding.recyclerSecond, 1);
        // Selecting channel 1 reloads the programme column, whose first entry becomes Morning
        // Show.
        until(() -> "Morning Show".equals(main.epgAdapter.items.get(0).title));
        // The programme column selects the running programme, currentEpgIndex.
        assertEquals(main.viewModel.currentEpgIndex, main.binding.recyclerFourth.getSelectedPosition());
        // rows reused for a later day or another programme drop today's label and the running
        // indicator; the next programme, or the previous one when the running one is the day's last
        BaseDataAdapter.ViewHolder day = reused(main.dateAdapter, main.binding.recyclerThird, 3, 4);
        assertEquals(View.GONE, ((DayItemBinding) day.binding).textToday.getVisibility());
        int running = main.viewModel.currentEpgIndex;
        // The row is rebound to a programme next to the running one. For example, with 5
        // programmes and running = 4, other is 3; with running = 2, other is 3.
        int other = running + 1 < main.epgAdapter.items.size() ? running + 1 : running - 1;
        BaseDataAdapter.ViewHolder programme = reused(main.epgAdapter, main.binding.recyclerFourth, running, other);
        assertEquals(View.INVISIBLE, ((RvEpgItemMainBinding) programme.binding).indicator.getVisibility());
        select(main.binding.recyclerThird, 4);
        select(main.binding.recyclerFourth, 1);
        // Day 4 and then programme 1 are selected, which sets selectedEpg to that item, and
        // hasDescription turns true for it.
        until(() -> main.viewModel.selectedEpg == main.epgAdapter.items.get(1));
        assertTrue(main.viewModel.hasDescription.get());
        main.binding.recyclerFourth.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A click on the programme shows a details dialog whose title is Magazine.
        android.app.Dialog details = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals("Magazine", ((android.widget.TextView) details.findViewById(R.id.epg_title)).getText().toString());
    }
}
