/*
 * Checks that a guide chosen from the guides list on the main screen opens GuidePlayerActivity and
 * plays. The main screen and the navigation are set up through SearchTest's helpers. The started
 * intent is taken from the shadow queue and used to build the player, as no activity is really
 * launched.
 */
package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandIn.until;

import android.content.Intent;

import com.obrizo.tv.screens.player.GuidePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guides list, and a guide opens in the guide player and plays. */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    @Test
    public void aGuideFromTheListPlaysInTheGuidePlayer() throws Throwable {
        MainActivity main = SearchTest.main();
        SearchTest.open(main, 8);
        // Navigation entry 8 fills the first list with three items. Selecting item 1 shows a
        // single guide row titled "1. Internet TV", and clicking it starts the guide player.
        until(() -> InternetTvTest.items(main.binding.recyclerFirst).size() == 3);
        main.binding.recyclerFirst.setSelectedPosition(1);
        until(() -> main.binding.recyclerSecond.getChildCount() == 1 && "1. Internet TV".equals(((android.widget.TextView) main.binding.recyclerSecond.getChildAt(0)
                .findViewById(com.planet_digital.tv.R.id.title_text)).getText().toString()));
        main.binding.recyclerSecond.getChildAt(0).performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GuidePlayerActivity.class.getName(), intent.getComponent().getClassName());

        GuidePlayerActivity player = Robolectric.buildActivity(GuidePlayerActivity.class, intent).setup().get();
        assertEquals("Internet TV", player.binding.titleText.getText().toString());
        until(() -> ((y4.v) player.playerWrapper.x).isPlaying());
        assertEquals(standin.StandIn.server.baseUrl() + "stream/guide/42.mp4", ((y4.v) player.playerWrapper.x).mediaItem.uri.toString());
    }
}
