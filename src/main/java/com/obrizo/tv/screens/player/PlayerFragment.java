package com.obrizo.tv.screens.player;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;
import com.bumptech.glide.Glide;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;
import com.planet_digital.tv.R;

import main.ChannelsViewModel;
import app.main.handlers.MainEventObserver;

import app.player.ChannelListAdapter;
import app.player.EpgListAdapter;
import app.player.InfoBoxCallback;
import app.player.PlayerEventListener;
import app.player.PlayerViewModel;

import network.ConfigProvider;

import ui.PlayerOverlay;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import adapter.BaseBindingAdapter;

import k1.a_2;

import databinding.ChannelItemBinding;
import databinding.ControllerBinding;
import databinding.EpgItemBinding;
import databinding.FragmentPlayerBinding;

import utils.DeviceUtils;

import yd.c_2;

public class PlayerFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    public ExoPlayerWrapper playerWrapper;
    public Runnable pendingTask;
    public PlayerViewModel viewModel;
    public ChannelsViewModel channelsViewModel;
    public ColorMatrixColorFilter grayscaleFilter;
    public int hideDelayMs = 7000;
    public FragmentPlayerBinding binding;
    public boolean controlsDimmed;
    public int animationDurationMs = 1000;
    public boolean overlayShown;
    public MainEventObserver mainEventObserver;
    public PlayerOverlay playerOverlay;

    public BaseBindingAdapter<Channel, ChannelItemBinding> channelsAdapter;
    public ControllerBinding controllerBinding;

    public final Handler handler = new Handler();
    public final Observable.OnPropertyChangedCallback visibilityCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int id) {
            // This only ever turns the controller on when viewState is 1; any other value leaves
            // the current setting as it is.
            if (channelsViewModel.viewState.get() == 1) {
                binding.playerView.setUseController(true);
            }
        }
    };
    public Runnable hideRunnable;
    public Handler hideHandler;
    public c_2 tickDisposable;
    public a_2 transition;
    public BaseBindingAdapter<Epg, EpgItemBinding> epgsAdapter;
    public boolean animateDownPending;
    public c_2 infoDisposable;
    public c_2 epgDisposable;
    public boolean hasPlayed;
    public boolean restoreSelection;
    public boolean catchUpActive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPlayerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // ChannelsViewModel is scoped to the activity and outlives this view, so the callback
        // added in onViewCreated is removed here; left attached it would keep touching a binding
        // that belongs to a destroyed view.
        channelsViewModel.viewState.removeOnPropertyChangedCallback(visibilityCallback);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        channelsViewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);

        binding.setViewModel(viewModel);
        // controller_root is looked up in the activity's hierarchy, not this fragment's view, so
        // it has to be inflated before onViewCreated runs.
        controllerBinding = DataBindingUtil.bind(getActivity().findViewById(R.id.controller_root));

        DeviceUtils.playerEvent.observe(getViewLifecycleOwner(), event -> playCurrentChannel());
        viewModel.catchUpChanged.observe(getViewLifecycleOwner(), value -> updateCatchUpItems());
        viewModel.playingEpg.observe(getViewLifecycleOwner(), epg -> playEpg(epg));
        viewModel.messageEvent.observe(getViewLifecycleOwner(), message ->
                Toast.makeText(getContext(), String.valueOf(message), Toast.LENGTH_SHORT).show());

        // The audio and subtitle buttons passed here come from controllerBinding, so the wrapper
        // has to be built after the bind above.
        playerWrapper = new ExoPlayerWrapper(
                getActivity(),
                false,
                true,
                this,
                1,
                binding.playerView,
                new PlayerEventListener(this),
                new InfoBoxCallback(this),
                viewModel.languageObservable.get().getVoiceCode(),
                controllerBinding.audioButton,
                null,
                controllerBinding.subtitleButton,
                ConfigProvider.get(),
                null);

        // Only the controller becoming visible can finish a slide-down requested from
        // mainControls.
        binding.playerView.setControllerVisibilityListener(visibility -> finishAnimateDown(visibility == View.VISIBLE));

        binding.emitterLabel.setText(viewModel.languageObservable.get().player.emiter_label);
        controllerBinding.seekBar.setPreviewLoader((currentPosition, max) ->
                Glide.with(this).load(viewModel.channel.stream_icon).into(controllerBinding.previewImage));

        controllerBinding.emitterLabel.setText(viewModel.languageObservable.get().player.emiter_label);

        transition = new a_2();
        transition.M(400L);

        controllerBinding.catchUpButton.setVisibility(DeviceUtils.isCatchUpAvailable(getActivity()) ? View.VISIBLE : View.INVISIBLE);
        controllerBinding.catchUpButton.setOnClickListener(v -> {
            if (viewModel.channel.hasCatchUp()) {
                viewModel.loadCatchUp();
            }
        });
        controllerBinding.channelsButton.setOnClickListener(v -> showChannelList());
        controllerBinding.liveButton.setOnClickListener(v -> playCurrentChannel());
        // There is no upper check here; playChannel returns early when the position is greater
        // than the channel count.
        controllerBinding.nextButton.setOnClickListener(v -> playChannel(viewModel.position + 1, true));
        controllerBinding.previousButton.setOnClickListener(v -> {
            // Previous stops at 0, so the position never goes negative.
            if (viewModel.position > 0) {
                playChannel(viewModel.position - 1, true);
            }
        });
        controllerBinding.seekBar.setKeyCountIncrement(150);
        // Despite its name, hideOverlay restores full alpha on the dimmed controls and hides the
        // source badge, so every focusable control calls it when it gains focus.
        controllerBinding.seekBar.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.mainControls.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.menuButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.catchUpButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.reloadButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.menuButton.setOnKeyListener((v, keyCode, event) -> {
            // DPAD_UP on the menu button opens the channel list and consumes the key, so the
            // default focus move does not also happen.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                showChannelList();
                return true;
            }
            return false;
        });
        controllerBinding.optionsButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.liveButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.previousButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.mainControls.setOnKeyListener((v, keyCode, event) -> {
            // the controls slide down once the controller becomes visible again
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                animateDownPending = true;
            }
            // Returns false so DPAD_DOWN still moves focus normally after the flag is set.
            return false;
        });
        controllerBinding.reloadButton.setVisibility(DeviceUtils.isOptionAvailable(getActivity()) ? View.VISIBLE : View.INVISIBLE);
        controllerBinding.reloadButton.setOnClickListener(v -> playChannel(viewModel.position, true));
        controllerBinding.guideButton.setOnClickListener(v -> openGuidePlayer());

        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all colour, so this filter renders views in greyscale.
        matrix.setSaturation(0f);
        grayscaleFilter = new ColorMatrixColorFilter(matrix);

        epgsAdapter = new EpgListAdapter(
                this,
                new ArrayList<>(),
                R.layout.rv_player_epg_item
        );

        controllerBinding.epgList.setAdapter(epgsAdapter);
        controllerBinding.epgList.setWindowAlignment(0);
        controllerBinding.epgList.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        viewModel.epgs.observe(this, epgsAdapter::replaceItems);
        viewModel.channelPositionEvent.observe(getViewLifecycleOwner(), value -> {
            // null and -1 mean there is no position to play; a real position plays with the
            // controller hidden, so the channel info box is shown instead.
            if (value != null && value != -1) {
                playChannel(value, false);
            }
        });

        channelsAdapter = new ChannelListAdapter(this, new ArrayList<>(), R.layout.rv_player_channel_item);
        controllerBinding.channelList.setWindowAlignment(0);
        // Keeps the selected row at 70% of the list height while scrolling.
        controllerBinding.channelList.setWindowAlignmentOffsetPercent(70.0F);
        controllerBinding.channelList.setAdapter(channelsAdapter);
        controllerBinding.channelList.setSelectedPositionSmooth(viewModel.position);
        // dims the controls when run
        pendingTask = () -> dimControls();

        viewModel.channelList.observe(getViewLifecycleOwner(), channels -> channelsAdapter.replaceItems(channels));

        channelsViewModel.viewState.addOnPropertyChangedCallback(visibilityCallback);
    }

    public final void playEpg(Epg epg) {
        // The flag is set before updating the EPG rows; updateCatchUpItems does nothing for
        // channels without catch-up.
        catchUpActive = true;
        updateCatchUpItems();
        Uri uri = Uri.parse(epg.getStreamUrl() + "?token=" + viewModel.getToken());
        // clearQuery keeps the token out of the log.
        Log.d("**com.arena**", "stream url " + uri.buildUpon().clearQuery().build());
        playerWrapper.T(uri);
        controllerBinding.programTitle.setText(epg.title);
        controllerBinding.programTime.setText(getString(R.string.time_start_end, epg.getStartTime(), epg.getEndTime()));
        controllerBinding.seekBar.setPreviewEnabled(true);
        controllerBinding.previewImage.setImageDrawable(null);
    }

    /**
     * Catch-up channels are handed to the view model; only other channels reset the catch-up state
     * and start the live stream here.
     */
    public final void playCurrentChannel() {
        if (viewModel.channel.hasCatchUp()) {
            viewModel.loadCatchUp();
        } else {
            viewModel.catchUpEpg = null;
            viewModel.catchUpMode = false;
            catchUpActive = false;
            playerWrapper.T(buildStreamUri());
            controllerBinding.programTitle.setText(viewModel.channel.name);
            controllerBinding.programTime.setText("");
            controllerBinding.seekBar.setPreviewEnabled(false);
        }
    }

    public final void playChannel(int position, boolean visible) {
        if (position > viewModel.channels.size()) return;

        // selectChannel has to run first, because every later line reads viewModel.channel.
        viewModel.selectChannel(position);
        viewModel.channelName.setValue(viewModel.channel.name);
        updateChannelInfo(viewModel.channel);
        playCurrentChannel();

        // Makes the next showChannelList jump to the new position once.
        restoreSelection = true;
        if (visible) {
            binding.playerView.j();
            controllerBinding.mainControls.requestFocus();
        } else {
            Channel playingChannel = viewModel.channel;
            // Without a number the name moves into the number field and the name field is hidden,
            // e.g. num 5 shows "5" and the name, while num null shows only the name.
            binding.channelName.setText(playingChannel.num != null ? playingChannel.name : "");
            binding.channelNumber.setText(playingChannel.num != null ? String.valueOf(playingChannel.num) : playingChannel.name);
            binding.channelName.setVisibility(playingChannel.num != null ? View.VISIBLE : View.GONE);
            // The info box copies its category from the controller views, so updateChannelInfo
            // must have run before this.
            binding.categoryIcon.setImageDrawable(controllerBinding.categoryIcon.getDrawable());
            binding.categoryIcon.setVisibility(controllerBinding.categoryIcon.getVisibility());
            binding.categoryName.setText(controllerBinding.categoryName.getText());
            binding.categoryName.setVisibility(controllerBinding.categoryName.getVisibility());
            binding.emptyCategoryView.setVisibility(controllerBinding.emptyCategoryView.getVisibility());

            if (playingChannel.m3u_list != null) {
                binding.m3uListName.setText(playingChannel.m3u_list.name);
                binding.m3uListName.setVisibility(View.VISIBLE);
            } else {
                binding.m3uListName.setVisibility(View.GONE);
            }
            binding.channelInfoBox.setVisibility(View.VISIBLE);

            if (infoDisposable != null) {
                infoDisposable.g();
            }
            // The info box hides 3000 ms after the latest channel change; errors are only printed.
            infoDisposable = new fe.d(u1.d.d).c(3000L, TimeUnit.MILLISECONDS)
                    .h(ue.a_2.c)
                    .d(wd.b_2.a())
                    .f(obj -> binding.channelInfoBox.setVisibility(View.GONE), Throwable::printStackTrace);
        }

    }

    public final Uri buildStreamUri() {
        // With no stream_path, the token is always appended to getStreamUrl(); otherwise
        // stream_path is used as is unless the host rule below applies. For example, a path
        // ".../live.m3u8" on that host becomes ".../live.m3u8?token=T".
        String streamUrl = viewModel.channel.stream_path == null ?
                viewModel.channel.getStreamUrl() + "?token=" + viewModel.getToken() :
                // append a token where this host expects one and none is present
                viewModel.channel.stream_path.contains("media.stream.example") && !viewModel.channel.stream_path.contains("token=") ?
                        viewModel.channel.stream_path + "?token=" + viewModel.getToken() :
                        viewModel.channel.stream_path;

        Log.d("**com.arena**", "stream url " + Uri.parse(streamUrl).buildUpon().clearQuery().build());

        return Uri.parse(streamUrl);
    }

    /**
     * Any control that should fade with the rest has to be listed here, because dimControls and
     * hideOverlay change alpha only through this method.
     */
    public final void setControlsAlpha(float value) {
        controllerBinding.controlsPanel.setAlpha(value);
        controllerBinding.epgList.setAlpha(value);
        controllerBinding.infoPanel.setAlpha(value);
        controllerBinding.seekBar.setAlpha(value);
        controllerBinding.channelsButton.setAlpha(value);
        controllerBinding.programTitle.setAlpha(value);
        controllerBinding.programTime.setAlpha(value);
        controllerBinding.reloadButton.setAlpha(value);
        controllerBinding.guideButton.setAlpha(value);
        controllerBinding.catchUpButton.setAlpha(value);
        controllerBinding.catchUpLabel.setAlpha(value);
        controllerBinding.liveButton.setAlpha(value);
    }

    public final void animateControls(boolean down) {
        Log.d("**com.arena**", "player animate down=" + down);
        k1.k_2.a(controllerBinding.controllerLayout, transition);
        ConstraintSet set = new ConstraintSet();
        set.clone(controllerBinding.controllerLayout);
        // down pushes the space below controller_root by player_animation_height; false puts it
        // back at 0.
        set.connect(R.id.space, ConstraintSet.TOP, R.id.controller_root, ConstraintSet.BOTTOM, down ? getResources().getDimensionPixelOffset(R.dimen.player_animation_height) : 0);
        set.applyTo(controllerBinding.controllerLayout);
    }

    public final void finishAnimateDown(boolean visible) {
        // Hide events are ignored; any visible event clears the flag, so a pending slide-down is
        // applied at most once.
        if (!visible) return;

        if (animateDownPending) {
            animateControls(true);
        }
        animateDownPending = false;
    }

    public final void dimControls() {
        // The flag skips repeated alpha changes, but the badge is made opaque on every call.
        if (!controlsDimmed) {
            controlsDimmed = true;
            setControlsAlpha(0f);
        }
        binding.sourceBadge.setAlpha(1.0f);
    }

    public final void hideOverlay() {
        if (!binding.playerView.e()) return;

        if (controlsDimmed) {
            controlsDimmed = false;
            setControlsAlpha(1f);
        }
        binding.sourceBadge.setAlpha(0f);
    }

    public final void setChannelIcon(String group, int drawable, boolean empty) {
        controllerBinding.categoryIcon.setImageDrawable(getResources().getDrawable(drawable, null));
        // empty hides the icon and the name and shows the placeholder view instead.
        controllerBinding.categoryIcon.setVisibility(empty ? View.GONE : View.VISIBLE);
        controllerBinding.categoryName.setText(group);
        controllerBinding.categoryName.setVisibility(empty ? View.GONE : View.VISIBLE);
        controllerBinding.emptyCategoryView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public final void updateChannelInfo(Channel channel) {
        // Precedence is fta, then local, then internet or m3u; a channel matching none gets the
        // empty category look.
        if (channel.is_fta) {
            setChannelIcon(channel.category.category_name, R.drawable.ic_fta_channels, false);
        } else if (channel.is_local) {
            setChannelIcon(channel.category.category_name, R.drawable.ic_localtv_channels, false);
        } else if (channel.internet_channel || channel.is_m3u) {
            setChannelIcon(viewModel.languageObservable.get().menu.internet_tv, R.drawable.ic_internet_tv, false);
        } else {
            setChannelIcon("", R.drawable.ic_internet_tv, true);
        }

        binding.sourceBadge.setVisibility(channel.showM3uSource() ? View.VISIBLE : View.INVISIBLE);

        if (channel.isEmptyIcon()) {
            controllerBinding.channelLogo.setVisibility(View.INVISIBLE);
            controllerBinding.channelNameText.setVisibility(View.VISIBLE);
        } else {
            controllerBinding.channelLogo.setVisibility(View.VISIBLE);
            controllerBinding.channelNameText.setVisibility(View.INVISIBLE);
            Glide.with(getActivity()).load(viewModel.channel.stream_icon).into(controllerBinding.channelLogo);
        }

        controllerBinding.channelPosition.setText(channel.getPositionString());
        controllerBinding.channelNameText.setText(channel.name);
    }

    public final void openGuidePlayer() {
        // Rotation is turned off before the guide player starts.
        DeviceUtils.deviceRotation.setValue(false);
        Intent playerIntent = new Intent(getActivity(), GuidePlayerActivity.class);
        playerIntent.putExtra("uri", buildStreamUri());
        playerIntent.putExtra("channel_name", viewModel.channel.name);
        // A malformed icon URL only drops the image_uri extra; the activity still starts.
        try {
            playerIntent.putExtra("image_uri", new URL(viewModel.channel.stream_icon).toURI().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(playerIntent);
        controllerBinding.guideButton.setVisibility(View.VISIBLE);
        controllerBinding.mainControls.requestFocus();
    }


    public final void updateCatchUpItems() {
        if (!viewModel.channel.hasCatchUp()) return;

        // -1 means no row; both indices are checked against the current item count. The previous
        // row is cleared before the playing one is marked, so when both are the same row it ends
        // up marked as playing.
        if (viewModel.previousEpgPosition != -1 && epgsAdapter.items.size() > viewModel.previousEpgPosition) {
            epgsAdapter.items
                    .get(viewModel.previousEpgPosition)
                    .isPlaying = false;
            epgsAdapter.notifyItemChanged(viewModel.previousEpgPosition);
        }
        if (viewModel.playingEpgPosition != -1 && epgsAdapter.items.size() > viewModel.playingEpgPosition) {
            epgsAdapter.items
                    .get(viewModel.playingEpgPosition)
                    .isPlaying = true;
            epgsAdapter.notifyItemChanged(viewModel.playingEpgPosition);
        }
    }

    public final void showChannelList() {
        dimControls();
        controllerBinding.mainControls.setVisibility(View.INVISIBLE);
        controllerBinding.channelList.setVisibility(View.VISIBLE);
        // The selection is reset only once after a channel change, so the user's scroll position
        // is kept otherwise.
        if (restoreSelection) {
            controllerBinding.channelList.setSelectedPosition(viewModel.position);
            restoreSelection = false;
        }
        controllerBinding.channelList.requestFocus();
    }
}
