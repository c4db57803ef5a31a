/*
 * Tests the search section and voice input. A typed query fills the second column with matching
 * channels and the first with the kinds of result found, a film result opens MovieDetailsActivity,
 * and an unmatched query empties both columns. Voice search is answered by handing the
 * recogniser's result intent back to the activity. The same path then lets a spoken phrase switch
 * the channel from the player's controls. The helpers are static and take the activity as a
 * parameter.
 */
package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandIn.until;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.RecognitionService;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.leanback.widget.VerticalGridView;

import com.obrizo.tv.models.model.MenuObject;
import com.obrizo.tv.screens.movies.MovieDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import adapters.BaseDataAdapter;
import radio.ui.MovieTitleAdapter;
import standin.StandIn;

/** Search by keyboard and by voice, and a voice query picks a channel in the player. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static MainActivity main() throws Throwable {
        StandIn.server();
        StandIn.loggedIn("demo", "demo123");
        // The activity is built without an intent, and the navigation rows are awaited before it
        // is returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.binding.recyclerNavigation.getChildCount() > 0);
        return main;
    }

    /** Focuses the navigation entry of that section and presses OK on it. */
    static void open(MainActivity main, int key) throws InterruptedException {
        VerticalGridView navigation = main.binding.recyclerNavigation;
        List<MenuObject> entries = ((BaseDataAdapter) navigation.getAdapter()).items;
        int position = 0;
        // The entry is looked up by section key, not by position, so menu order does not matter. A
        // missing key makes get throw past the end.
        while (entries.get(position).key != key) {
            position++;
        }
        navigation.setSelectedPosition(position);
        // The position is copied into a final local, because the lambda below cannot capture the
        // loop variable.
        int at = position;
        until(() -> navigation.findViewHolderForAdapterPosition(at) != null);
        View entry = navigation.findViewHolderForAdapterPosition(at).itemView;
        entry.requestFocus();
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static List<String> names(VerticalGridView grid) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseDataAdapter) grid.getAdapter()).items) {
            // Every item is cast to Channel, so this helper applies only while the column shows
            // channels.
            names.add(((com.obrizo.tv.models.model.Channel) item).name);
        }
        return names;
    }

    static List<String> categories(MainActivity main) {
        List<String> names = new ArrayList<>();
        // The first column's items are read as TvChannelCategory, and their names are listed in
        // order.
        for (Object item : ((BaseDataAdapter) main.binding.recyclerFirst.getAdapter()).items) {
            names.add(((com.obrizo.tv.models.model.TvChannelCategory) item).category_name);
        }
        return names;
    }

    static void search(MainActivity main, String query) {
        main.binding.editSearch.setText(query);
        // IME_ACTION_SEARCH is the keyboard's search key. The text must be set first.
        main.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Answers the speech recogniser the app started with one spoken phrase. */
    static void speak(MainActivity main, int requestCode, String phrase) throws InterruptedException {
        // The recogniser request is taken off the started activities, so each call consumes
        // exactly one request.
        until(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", asked.intent.getAction());
        assertEquals(requestCode, asked.requestCode);
        // The phrase goes in the standard results extra as a one-element list and comes back with
        // RESULT_OK.
        Intent result = new Intent().putStringArrayListExtra("android.speech.extra.RESULTS",
                new ArrayList<>(Arrays.asList(phrase)));
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void searchByKeyboardAndVoiceAndPickAChannelByVoiceInThePlayer() throws Throwable {
        MainActivity main = main();
        // With RECORD_AUDIO already granted, voice input needs no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // a speech recogniser is installed, so the search shows its voice button
        ResolveInfo recogniser = new ResolveInfo();
        recogniser.serviceInfo = new ServiceInfo();
        recogniser.serviceInfo.packageName = "recogniser";
        recogniser.serviceInfo.name = "recogniser.Service";
        // A resolve entry for the RecognitionService interface makes a recogniser appear
        // installed. The later check on buttonVoiceSearch relies on it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), recogniser);
        // Key 7 is the search section.
        open(main, 7);
        main.binding.editSearch.setText("news");
        main.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> main.binding.recyclerSecond.getChildCount() == 2);
        assertEquals(Arrays.asList("World News", "City News 24"), names(main.binding.recyclerSecond));
        // what the search found fills the first column: the channels, then their categories
        until(() -> categories(main).equals(Arrays.asList("TV channels", "News")));

        // the films found list under their entry, and one opens its details
        search(main, "city");
        // The query city matches a film as well, so Movies sits between TV channels and News.
        until(() -> categories(main).equals(Arrays.asList("TV channels", "Movies", "News")));
        main.binding.recyclerFirst.setSelectedPosition(1);
        // Selecting the Movies entry replaces the second column's adapter with a MovieTitleAdapter
        // holding the one film.
        until(() -> main.binding.recyclerSecond.getAdapter() instanceof MovieTitleAdapter && main.binding.recyclerSecond.getChildCount() == 1);
        main.binding.recyclerSecond.getChildAt(0).performClick();
        assertEquals(MovieDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        search(main, "zzz");
        // An unmatched query clears both columns rather than keeping the previous results.
        until(() -> categories(main).isEmpty() && main.binding.recyclerSecond.getChildCount() == 0);

        assertEquals(View.VISIBLE, main.binding.buttonVoiceSearch.getVisibility());
        main.binding.buttonVoiceSearch.performClick();
        // Search's voice button uses request code 6666. The spoken text lands in the search field
        // and runs the search.
        speak(main, 6666, "sport");
        until(() -> names(main.binding.recyclerSecond).contains("Sport One"));
        assertEquals("sport", main.binding.editSearch.getText().toString());

        main.binding.editSearch.setText("news");
        main.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> names(main.binding.recyclerSecond).equals(Arrays.asList("World News", "City News 24")));
        // Clicking a channel in the results plays it.
        main.binding.recyclerSecond.getChildAt(0).performClick();
        until(() -> main.playerFragment.viewModel.currentChannel != null);
        assertEquals("World News", main.playerFragment.viewModel.currentChannel.name);
        main.playerFragment.controllerBinding.btnVoiceSearch.performClick();
        // The player's voice button uses request code 7777. The phrase City News selects City News
        // 24, a partial match of the name.
        speak(main, 7777, "City News");
        until(() -> "City News 24".equals(main.playerFragment.viewModel.currentChannel.name));
    }
}
