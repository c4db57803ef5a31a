/*
 * Observer that feeds LiveData values into the player fragment. It is also an ae.b_2 whose e
 * method plays a channel by index. The mode sets how onChanged reads its value: 0 takes an
 * InfoModel and shows an info box with a countdown, 1 selects a position in the EPG grid, 3
 * inserts a TvChannel into the favourites list in channelsByCategory, and any other mode takes a
 * channel id and plays that channel. Mode 0 sets the fragment's countdown fields, which
 * PlayerRefreshTask then steps down.
 */
package app.player;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.obrizo.tv.models.model.InfoModel;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.tv.channels.DelayCallable;

public final class PlayerDataObserver implements Observer, ae.b_2 {
    public final int mode;
    public final PlayerFragment fragment;

    public PlayerDataObserver(PlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                PlayerFragment fragment = this.fragment;
                InfoModel infoModel = (InfoModel) obj;
                fragment.binding.infoLayout.setVisibility(View.VISIBLE);
                fragment.binding.infoTitle.setText(infoModel.title);
                fragment.binding.infoDescription.setText(infoModel.description);
                
                // Hide the info box once its duration has passed
                DelayCallable delaySource = DelayCallable.INSTANCE;
                // A delay of infoModel.duration seconds is built from DelayCallable and handed to
                // the wd.b_2.a() scheduler. When it completes, PlayerDelayedTask mode 0 sets the
                // info layout to GONE.
                xd.a_2 computationTimer = new fe.d(delaySource).c(infoModel.duration, TimeUnit.SECONDS).h(ue.a_2.c);
                xd.m mainThread = wd.b_2.a();
                fe.e_2 observer = new fe.e_2(computationTimer, mainThread);
                ae.a_2 action = new PlayerDelayedTask(fragment, 0);
                observer.f(action, ce.a_2.e);
                
                // The count uses the units of animationDurationMs. A 5-second duration with a step
                // of 1000 starts at 5000 and shows 5. Being an exact multiple of the step lets
                // PlayerRefreshTask reach exactly 0 and stop.
                fragment.countdownRemaining = fragment.animationDurationMs * (int) infoModel.duration;
                // Handler() with no arguments binds to the calling thread's looper, so ticks run
                // on the thread that delivers this observer's values.
                fragment.countdownHandler = new Handler();
                fragment.countdownRunnable = new PlayerRefreshTask(fragment, 1);
                
                TextView countdown = fragment.binding.countdownText;
                int countdownVal = fragment.countdownRemaining / fragment.animationDurationMs;
                String countStr = String.valueOf(countdownVal);
                countdown.setText(countStr);
                
                // The first tick is posted one step later, and each tick reposts itself until the
                // count hits 0.
                fragment.countdownHandler.postDelayed(fragment.countdownRunnable, fragment.animationDurationMs);
                return;
            }
            case 1: {
                PlayerFragment fragment = this.fragment;
                Integer index = (Integer) obj;
                fragment.controllerBinding.epgGrid.setSelectedPosition(index);
                return;
            }
            case 3: {
                PlayerFragment fragment = this.fragment;
                TvChannel channel = (TvChannel) obj;
                Map<Long, List> map = fragment.channelsViewModel.channelsByCategory;
                // Favourites are kept in channelsByCategory under this fixed key.
                Long favKey = 2147483645L;
                
                List<TvChannel> favorites = map.get(favKey);
                // When there is no favourites list yet, an empty one is put in the map.
                if (favorites == null) map.put(favKey, new ArrayList<>());
                
                // Insert the channel before the first one with a higher number
                List<TvChannel> list = fragment.channelsViewModel.channelsByCategory.get(favKey);
                // Inserts before the first favourite with a higher number, keeping the list
                // ordered by num. If no favourite is higher, the channel goes last.
                for (int i = 0; i < list.size(); i++) {
                    // Only a strictly higher num stops the scan, so a channel with the same num as
                    // an existing favourite goes after it. A null num on either channel would
                    // throw here.
                    if (list.get(i).num.intValue() > channel.num.intValue()) {
                        list.add(i, channel);
                        fragment.channelsViewModel.channelsByCategory.put(favKey, list);
                        return;
                    }
                }
                list.add(channel);
                return;
            }
            default: {
                PlayerFragment fragment = this.fragment;
                Long chId = (Long) obj;
                // Screen mode 2 switches to 1 before the channel plays. Mode 0 ignores the id and
                // plays nothing. Any other mode plays without changing the screen mode.
                if (fragment.channelsViewModel.screenMode.get() == 2) {
                    fragment.channelsViewModel.screenMode.set(1);
                } else if (fragment.channelsViewModel.screenMode.get() == 0) {
                    return;
                }
                
                PlayerViewModel viewModel = fragment.viewModel;
                
                TvChannel tempChannel = new TvChannel();
                // The lookup depends on TvChannel equality for an object that carries only this
                // id. If nothing matches, indexOf returns -1, and that value is passed to
                // playChannel unchanged.
                tempChannel.id = chId;
                
                int i = viewModel.channels.indexOf(tempChannel);
                fragment.playChannel(i, false);
                return;
            }
        }
    }

    @Override
    public void e(Object obj) {
        PlayerFragment fragment = this.fragment;
        Integer index = (Integer) obj;
        // Passes true as the second argument, whereas the channel-id branch of onChanged passes
        // false.
        fragment.playChannel(index, true);
    }
}
