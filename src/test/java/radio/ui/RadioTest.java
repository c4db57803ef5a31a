package radio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.StandIn.open;
import static standin.StandIn.until;

import android.view.KeyEvent;

import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.screens.main.MainActivity;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.ApiClient;
import standin.StandIn;

/** The radio section lists the radios, plays one with its stream title and equalizer, pauses it and keeps it as a favourite. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    @Test
    public void radioListPlaysPausesAndFavourites() throws Throwable {
        StandIn.server();
        StandIn.loggedIn("demo", "demo123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // More than three children means the child at index 3 exists.
        until(() -> main.binding.recyclerNavigation.getChildCount() > 3);
        main.binding.recyclerNavigation.getChildAt(3).requestFocus();
        // The key goes to the activity, which passes it to the entry that was just focused.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        until(() -> main.radioFragment != null && main.radioFragment.adapter != null);
        RadioFragment radio = main.radioFragment;
        assertEquals(5, radio.adapter.items.size());

        // Calls the adapter's click handler directly, as choosing row 1 would.
        radio.adapter.onItemClick(radio.adapter.items.get(1), 1);
        until(() -> radio.viewModel.radioPlaying.q);
        assertEquals("Alpen Pop", radio.binding.titleText.getText().toString());
        until(() -> ((EqualizerView) radio.binding.equalizerContainer.getChildAt(0)).animating);

        radio.binding.playButton.performClick();
        until(() -> !radio.viewModel.radioPlaying.q);
        // The pause must reach the player too, not just the play button's state.
        assertFalse(((y4.v) radio.player.x).playWhenReady);

        radio.binding.actionButton.performClick();
        Radio playing = radio.currentRadio;
        until(() -> playing.isFavorite.get());
        ApiClient client = new ApiClient(main.getApplication());
        // The server's favourites must now begin with id 202, the station that was just starred.
        assertEquals(202L, StandIn.await(client.apiService.fetchFavorites(client.buildAuthHeader())).b.radios.get(0).id);

        // entered again, the station reads as a favourite, and its star removes it
        open(main, 0);
        until(() -> main.radioFragment == null);
        open(main, 3);
        until(() -> main.radioFragment != null && main.radioFragment.adapter != null && main.radioFragment.adapter.items.size() == 5);
        RadioFragment again = main.radioFragment;
        Radio starred = (Radio) again.adapter.items.get(1);
        assertTrue(starred.isFavorite.get());
        // The action button acts on the current radio, so the test waits until the starred one is
        // current before pressing it.
        again.adapter.onItemClick(starred, 1);
        until(() -> again.currentRadio == starred);
        again.binding.actionButton.performClick();
        until(() -> !starred.isFavorite.get());
        assertTrue(StandIn.await(client.apiService.fetchFavorites(client.buildAuthHeader())).b.radios.isEmpty());
    }
}
