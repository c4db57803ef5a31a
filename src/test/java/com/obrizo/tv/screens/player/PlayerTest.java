/*
 * Tests PlayerFragment inside MainActivity. play() opens home and clicks the first card until
 * channel 101 plays, and playing() waits until the view model, the loaded URI and the engine's
 * playbackState all agree on a channel. Keys go straight to MainActivity.onKeyDown, and the engine
 * is reached by casting player.playerWrapper.x. The tests cover channel changes by keys, digits
 * and the channel grid, Back and screen modes, catch-up, live and restart, the audio dialog and
 * the guide activity, favourites for TV and internet channels, and a stream that plays only after
 * the token is refreshed.
 */
package com.obrizo.tv.screens.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandIn.until;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import adapters.BaseDataAdapter;
import app.home.HomeFragment;
import app.main.handlers.CategoryListAdapter;
import standin.StandIn;

/** The full-screen player, its extras, favourites and the stream token refresh. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    MainActivity main;
    PlayerFragment player;

    @Before
    public void setUp() throws Throwable {
        StandIn.server();
        StandIn.loggedIn("demo", "demo123");
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        player = main.playerFragment;
    }

    y4.v engine() {
        // The cast exposes the mediaItem, playbackState and request fields that the checks read.
        return (y4.v) player.playerWrapper.x;
    }

    String uri() {
        // With no media item this returns an empty string, so contains and startsWith checks fail
        // instead of throwing.
        return engine().mediaItem == null ? "" : engine().mediaItem.uri.toString();
    }

    /** Waits until the channel plays (its stream, or a programme of it, answered). */
    void playing(long id) throws InterruptedException {
        // All three must hold together: the view model can switch before the new stream is loaded
        // and reaches state 3.
        until(() -> player.viewModel.currentChannel != null && player.viewModel.currentChannel.id == id
                && uri().contains("stream/" + id) && engine().playbackState == 3);
    }

    /** Opens the menu entry at position: focus it, then Right. */
    void open(int position) throws InterruptedException {
        main.binding.recyclerNavigation.setSelectedPosition(position);
        View entry = row(main.binding.recyclerNavigation, position);
        entry.requestFocus();
        // No looper work runs here. Callers wait for the section to appear.
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    /** OK on the first home card. */
    void play() throws InterruptedException {
        open(0);
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment
                && home().binding.gridView.getChildCount() > 0);
        // the grid may still be rebinding its cards: OK again until a channel plays
        until(() -> {
            RecyclerView.ViewHolder card = home().binding.gridView.findViewHolderForAdapterPosition(0);
            // The click is repeated only while nothing plays and the card at position 0 exists. A
            // card that is being rebound may be missing.
            if (player.viewModel.currentChannel == null && card != null) {
                card.itemView.requestFocus();
                card.itemView.performClick();
            }
            return player.viewModel.currentChannel != null;
        });
        // The first home card is channel 101.
        playing(101);
    }

    HomeFragment home() {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    void key(int code) {
        // Calling onKeyDown directly reaches the activity's key handling whichever view has focus.
        main.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    List<?> items(RecyclerView grid) {
        // This returns an empty list while a column has no BaseDataAdapter, so stream checks can
        // poll it early.
        return grid.getAdapter() instanceof BaseDataAdapter ? ((BaseDataAdapter<?, ?>) grid.getAdapter()).items : List.of();
    }

    /** Lets ms of real time pass, running the main looper meanwhile. */
    void pause(int ms) throws InterruptedException {
        // Real time passes, in ms / 25 steps of 25 ms, with the main looper idled after each. For
        // example, 500 gives 20 steps, and a remainder under 25 ms is dropped.
        for (int i = 0; i < ms / 25; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    View row(RecyclerView grid, int position) throws InterruptedException {
        until(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void playsFullScreenChangesChannelAndGoesBack() throws Throwable {
        play();
        assertEquals(1, main.viewModel.screenMode.get());
        // After play the player is full screen with screenMode 1, and playerView.e() is true until
        // Back.
        assertTrue(player.binding.playerView.e());
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(player.binding.playerView.e());
        // no view of the main screen has taken the focus: OK reaches the player and shows the controls
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(player.binding.playerView.e());
        key(KeyEvent.KEYCODE_BACK);
        // Down from 101 plays 102. Two CHANNEL_UP presses then go 102, 101 and wrap round to the
        // last channel.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        playing(102);
        key(KeyEvent.KEYCODE_CHANNEL_UP);
        key(KeyEvent.KEYCODE_CHANNEL_UP);
        int last = player.viewModel.channels.size() - 1;
        playing(player.viewModel.channels.get(last).id);
        // next on the last channel stays there
        player.controllerBinding.arrowDown.performClick();
        assertEquals(last, player.viewModel.channelIndex);
        key(KeyEvent.KEYCODE_5);
        // Digit 5 leads to channel 105 once two seconds of looper time have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        playing(105);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        // OK shows the controls, and row 2 of their channel grid plays 103.
        row(player.controllerBinding.channelsGrid, 2).performClick();
        playing(103);
        key(KeyEvent.KEYCODE_BACK);
        key(KeyEvent.KEYCODE_BACK);
        // The first Back hides the controls and the second leaves full screen, so screenMode
        // becomes 2.
        assertEquals(2, main.viewModel.screenMode.get());
        // the focus goes back to home's grid
        assertTrue(home().binding.gridView.hasFocus());
        assertEquals(103, player.viewModel.currentChannel.id);
    }

    @Test
    @Config(qualifiers = "television")
    public void programmesCatchUpLiveRestartAudioAndGuide() throws Throwable {
        play();
        BaseDataAdapter<Epg, ?> epgs = player.epgsAdapter;
        until(() -> epgs.getItemCount() > 1);
        Epg first = epgs.items.get(0);
        // Row 0 of the programme row plays that programme's own stream URL.
        row(player.controllerBinding.epgGrid, 0).performClick();
        until(() -> uri().startsWith(first.getStreamUrl()) && engine().playbackState == 3);
        player.controllerBinding.btnPlayLive.performClick();
        until(() -> player.viewModel.currentEpg != null && uri().startsWith(player.viewModel.currentEpg.getStreamUrl()));
        assertEquals(View.VISIBLE, player.controllerBinding.btnPlayFromBeginning.getVisibility());
        // The engine's request count before the click lets the check see that the restart loads
        // the stream again.
        int request = engine().request;
        player.controllerBinding.btnPlayFromBeginning.performClick();
        until(() -> engine().request > request && engine().playbackState == 3);

        // The audio button opens a dialog that must be showing.
        player.controllerBinding.btnAudio.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the programme row follows a channel changed by keys, and Down from the buttons reaches it
        key(KeyEvent.KEYCODE_BACK);
        // Back closes the dialog, and two Downs move from 101 to 103. The programme row then holds
        // 103's programmes.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        playing(103);
        until(() -> epgs.getItemCount() > 0 && epgs.items.get(0).getStreamUrl().contains("stream/103/"));
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        // Down from whatever holds focus after Left must land on a child of the programme grid.
        View below = main.getWindow().getDecorView().findFocus().focusSearch(View.FOCUS_DOWN);
        assertEquals(player.controllerBinding.epgGrid, below.getParent());

        // the guide button plays the guide alone: the main player does not start again
        int played = engine().request;
        player.controllerBinding.btnPip.performClick();
        pause(500);
        assertEquals(played, engine().request);
        Intent guide = shadowOf(main).getNextStartedActivity();
        GuidePlayerActivity guidePlayer = Robolectric.buildActivity(GuidePlayerActivity.class, guide).setup().get();
        // The guide activity built from the captured intent loads the same URI the player builds.
        assertEquals(player.buildStreamUri(), ((y4.v) guidePlayer.playerWrapper.x).mediaItem.uri);
    }

    @Test
    public void favouriteFromThePlayerShowsInTheFavouritesSection() throws Throwable {
        play();
        // The next arrow moves from 101 to 102, which is then made a favourite.
        player.controllerBinding.arrowDown.performClick();
        playing(102);
        player.controllerBinding.btnFavorites.performClick();
        until(() -> player.viewModel.currentChannel.favorite);
        // the TV channels' favourites category takes the channel, the account's first favourite
        assertEquals(List.of(102L), main.viewModel.channelsByCategory.get(2147483645L).stream().map(item -> ((Channel) item).id).toList());
        // Once the channel is a favourite, the button label is the favorite string from the
        // language data.
        assertEquals(main.viewModel.languageObservable.q.internet_channels.channels.favorite,
                player.controllerBinding.btnFavorites.getText().toString());
        key(KeyEvent.KEYCODE_BACK);
        key(KeyEvent.KEYCODE_BACK);

        open(4);
        // Entry 4 is the favourites section. It lists 102 but not 101.
        until(() -> items(main.binding.recyclerSecond).stream().anyMatch(item -> ((Channel) item).id == 102));
        assertTrue(items(main.binding.recyclerSecond).stream().noneMatch(item -> ((Channel) item).id == 101));

        key(KeyEvent.KEYCODE_CHANNEL_DOWN);
        // CHANNEL_DOWN then CHANNEL_UP brings 102 back, and its favourite is removed from the
        // player.
        key(KeyEvent.KEYCODE_CHANNEL_UP);
        playing(102);
        player.controllerBinding.btnFavorites.performClick();
        until(() -> !player.viewModel.currentChannel.favorite);

        // internet TV: the first entry of a channel's categories toggles the favourite; the
        // favourites section lists internet channels too
        open(2);
        until(() -> !items(main.binding.recyclerSecond).isEmpty());
        Channel orf = favourite(0);
        until(() -> orf.favorite);
        Channel wien = favourite(1);
        until(() -> wien.favorite);
        open(4);
        // Both internet favourites, ids 1001 and 1002, must appear in the favourites section.
        until(() -> items(main.binding.recyclerSecond).stream().filter(item -> ((Channel) item).id == 1001
                || ((Channel) item).id == 1002).count() == 2);
        open(2);
        until(() -> !items(main.binding.recyclerSecond).isEmpty());
        Channel removed = favourite(0);
        until(() -> !removed.favorite);
        // the list the section shows is loaded again: OK on the same entry acts on ORF Info again
        pause(1000);
        Channel again = favourite(0);
        assertEquals(orf.id, again.id);
        until(() -> again.favorite);
    }

    /** OK on the favourites entry of the internet channel at position; returns the channel it acts on. */
    Channel favourite(int position) throws InterruptedException {
        // The list must have a channel at position before it can be selected.
        until(() -> main.viewModel.allInternetChannels.size() > position);
        main.binding.recyclerSecond.setSelectedPosition(position);
        until(() -> main.viewModel.selectedIndex == position && main.viewModel.channelList == main.viewModel.allInternetChannels
                && main.binding.recyclerThird.getAdapter() instanceof CategoryListAdapter);
        // The channel is read before the click, so the caller can follow its favourite flag even
        // if the list is replaced.
        Channel channel = main.viewModel.channelList.get(main.viewModel.selectedIndex);
        row(main.binding.recyclerThird, 0).findViewById(R.id.favorite_container).performClick();
        return channel;
    }

    @Test
    public void aRefusedStreamPlaysAfterTheTokenRefresh() throws Throwable {
        play();
        // The token in use before the change is kept, to compare it with the one after.
        String token = player.viewModel.getStreamToken();
        key(KeyEvent.KEYCODE_4);
        // Digit 4 leads to channel 104. Its stream plays only after the token is refreshed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        playing(104);
        assertNotEquals(token, player.viewModel.getStreamToken());
        // The new token is appended to the stream URI as its token query parameter.
        assertTrue(uri().endsWith("?token=" + player.viewModel.getStreamToken()));
    }
}
