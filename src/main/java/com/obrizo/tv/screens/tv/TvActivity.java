/*
 * Live TV screen that takes its channel list from TvViewModel and moves through it with the up and
 * down keys, wrapping at both ends. Each move shows the channel name banner and tunes the TvView
 * to that channel's URI on the stored TV input. channelPosition starts from the launching intent
 * and is shared by the key handler and moveChannel. tvInputInfo has to be filled by findTvInput
 * before any channel move, since moveChannel reads its id. A result for request 5555 carries a
 * service list path that is handed to the channel repository through SaveChannelsTask.
 */
package com.obrizo.tv.screens.tv;

import android.content.Context;
import android.content.Intent;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import util.KeyUtils;
import app.tv.TvViewModel;
import app.util.CampaignDispatcher;
import app.util.ModelFactory;

import com.obrizo.tv.models.model.LocalTv;
import com.planet_digital.tv.R;

import app.tv.channels.DelayCallable;

import java.util.concurrent.TimeUnit;

import app.binding.ActivityTvBinding;

import app.network.ActionDispatcher;
import app.network.ChannelRepository;
import app.network.SaveChannelsTask;

public class TvActivity extends BaseActivity {

    public ActivityTvBinding binding;
    public TvViewModel viewModel;
    public yd.c_2 autoHideDisposable;
    public TvInputInfo tvInputInfo;
    /**
     * Index into viewModel.channels for the channel currently tuned.
     */
    public int channelPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tv);
        viewModel = new ViewModelProvider(this).get(TvViewModel.class);
        observeViewModel(viewModel);

        viewModel.channels.observe(this, new CampaignDispatcher(this, 15));

        // Defaults to 0 when the launching intent has no "channel_position" extra.
        channelPosition = getIntent().getIntExtra("channel_position", 0);
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before the activity finishes for the caller to receive
        // RESULT_OK.
        setResult(RESULT_OK);
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is read only for a RESULT_OK answer to request 5555, so a cancelled or failed
        // result is ignored.
        if(requestCode == 5555 && resultCode == RESULT_OK) {
            String m3uPath = data.getStringExtra("service_list");
            ChannelRepository channelRepository = ChannelRepository.getInstance(viewModel.getApplication());
            // stores the received service list in the background
            new fe.d(new SaveChannelsTask(channelRepository, m3uPath))
                    .h(ue.a_2.c)
                    .f(new ActionDispatcher(channelRepository, 0), ModelFactory.INSTANCE_5);
            Log.d("**com.arena**", "channelsSaved return");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyUtils.isUpKey(keyCode)) {
            moveChannel(true);
        } else if (KeyUtils.isDownKey(keyCode)) {
            moveChannel(false);
        }

        // Up and down are not consumed here; they still reach the default key handling after the
        // channel changes.
        return super.onKeyDown(keyCode, event);
    }

    public final void moveChannel(boolean isUp) {
        // Returns with no change while the channel list is unset or empty, which also keeps
        // get(channelPosition) in range.
        if(viewModel.channels.getValue() == null) return;

        if(viewModel.channels.getValue().isEmpty()) return;

        // With 5 channels, up at 0 wraps to 4 and down at 4 wraps to 0; any other position moves
        // by one, so up from 3 gives 2.
        if (isUp && channelPosition == 0) {
            channelPosition = viewModel.channels.getValue().size() - 1;
        } else if (!isUp && channelPosition == viewModel.channels.getValue().size() - 1) {
            channelPosition = 0;
        } else {
            channelPosition = isUp ? channelPosition - 1 : channelPosition + 1;
        }

        showChannelInfo(viewModel.channels.getValue().get(channelPosition));

        // Throws if tvInputInfo is still null, so findTvInput must have returned true first.
        binding.tvView.tune(tvInputInfo.getId(), viewModel.channels.getValue().get(channelPosition).getUri());
    }

    public final void showChannelInfo(LocalTv channel) {
        binding.channelName.setText(channel.name);

        binding.channelInfo.setVisibility(View.VISIBLE);

        if (autoHideDisposable != null) autoHideDisposable.g();

        // The chain is built with 3000 ms and ends in an ActionDispatcher holding this activity;
        // its handle is kept so the next call can act on it first.
        autoHideDisposable = new fe.d(DelayCallable.INSTANCE)
                .c(3000, TimeUnit.MILLISECONDS)
                .h(ue.a_2.c)
                .d(wd.b_2.a())
                .f(new ActionDispatcher(this, 2), ModelFactory.INSTANCE_12);
    }

    /**
     * Returns false and shows noInputView when the TV input service is absent or lists no inputs;
     * otherwise it keeps the first input, so only index 0 is ever used.
     */
    public final boolean findTvInput() {
        TvInputManager manager = (TvInputManager) getApplication().getSystemService(Context.TV_INPUT_SERVICE);
        if (manager == null || manager.getTvInputList().isEmpty()) {
            binding.noInputView.setVisibility(View.VISIBLE);
            return false;
        }

        tvInputInfo = manager.getTvInputList().get(0);
        return true;
    }
}
