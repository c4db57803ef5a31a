/*
 * Drives live and catch-up playback on a TV player screen: it binds a controller layout found in
 * the activity, wires its buttons and lists to a fragment-scoped PlayerViewModel and an
 * activity-scoped ChannelsViewModel, and sends stream URIs to an ExoPlayerWrapper. Choosing a
 * channel goes through playChannel, which selects it in the view model and refreshes the
 * controller's channel info. It then either plays the live stream or, for channels with catch-up,
 * calls refreshEpgs, while programmes arriving on selectedEpgLiveData are played by playEpg.
 * Stream addresses get the view model's token appended as a query, and logs print them with the
 * query cleared. Focus on the buttons and progress bar restores the controls through hideOverlay,
 * while dimControls, run by the delayed pendingTask or when the channel list opens, fades them
 * out; controlsDimmed, animateDownPending and restoreSelection carry state between these
 * callbacks.
 */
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
import androidx.leanback.widget.BaseGridView;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;
import com.bumptech.glide.Glide;
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper;
import com.planet_digital.tv.R;

import app.main.handlers.ChannelsViewModel;
import app.main.handlers.MainEventObserver;

import app.player.ChannelClickListener;
import app.player.ChannelListAdapter;
import app.player.EpgListAdapter;
import app.player.InfoBoxCallback;
import app.player.OverlayFocusListener;
import app.player.PlayerControlClickListener;
import app.player.PlayerEpgObserver;
import app.player.PlayerEventListener;
import app.player.PlayerMenuClickListener;
import app.player.PlayerObserver;
import app.player.PlayerRefreshTask;
import app.player.PlayerViewModel;

import app.network.HttpClientProvider;
import app.tv.channels.DelayCallable;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import adapters.BaseDataAdapter;

import app.binding.FragmentPlayerBinding;
import app.binding.ItemPlayerChannelBinding;
import app.binding.ItemPlayerEpgBinding;
import app.binding.PlayerControlsBinding;

import util.Device;
import util.Utils;

import yd.c_2;

public class PlayerFragment extends Fragment {
    public ExoPlayerWrapper playerWrapper;
    public Runnable pendingTask;
    public PlayerViewModel viewModel;
    public ChannelsViewModel channelsViewModel;
    public ColorMatrixColorFilter grayscaleFilter;
    /**
     * Used as the postDelayed delay in restartHideTimer, so the default gives seven seconds.
     */
    public int hideDelayMs = 7000;
    public FragmentPlayerBinding binding;
    /**
     * True while setControlsAlpha(0) is in effect; dimControls and hideOverlay check it so each
     * only changes the twelve alphas when the state actually flips.
     */
    public boolean controlsDimmed;
    public int animationDurationMs = 1000;
    public boolean overlayShown;
    public MainEventObserver mainEventObserver;
    public e5.a_2 mediaSessionConnector;

    public BaseDataAdapter<Channel, ItemPlayerChannelBinding> channelsAdapter;
    public PlayerControlsBinding controllerBinding;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment.
     */
    public final Handler handler = new Handler();
    /**
     * Registered on the activity-scoped screenMode in onViewCreated and removed in onDestroyView,
     * because that view model outlives the view and would otherwise keep calling into the old
     * binding.
     */
    public final Observable.OnPropertyChangedCallback visibilityCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int id) {
            // This only ever turns the controller on when screenMode is 1; any other value leaves
            // the current setting as it is.
            if (channelsViewModel.screenMode.get() == 1) {
                binding.playerView.setUseController(true);
            }
        }
    };
    public Runnable hideRunnable;
    /**
     * Runs 2 s after the last digit typed: plays the channel with that number, then clears the input.
     */
    public final Runnable numberInputRunnable = () -> {
        // findChannelIndex gives -1 when no channel matches, and then nothing is played;
        // Integer.parseInt needs infoText.q to be a decimal number string, such as "12".
        int index = viewModel.findChannelIndex(Integer.parseInt(viewModel.infoText.q));
        if (index != -1) {
            playChannel(index, false);
        }
        new PlayerRefreshTask(this, 0).run();
    };
    public Handler hideHandler;
    public c_2 tickDisposable;
    public AutoTransition transition;
    public BaseDataAdapter<Epg, ItemPlayerEpgBinding> epgsAdapter;
    /**
     * Set by a DPAD_DOWN press on the button row and consumed by finishAnimateDown the next time
     * the controller reports itself visible.
     */
    public boolean animateDownPending;
    public c_2 infoDisposable;
    public c_2 epgDisposable;
    public boolean hasPlayed;
    /**
     * Set by playChannel so that the next showChannelList moves the channel grid to the playing
     * channel once, then cleared there.
     */
    public boolean restoreSelection;
    /**
     * True once playEpg starts a programme, false again after playCurrentChannel starts a live
     * stream.
     */
    public boolean catchUpActive;
    public boolean seekPending;
    public boolean inputLocked;
    public boolean imageLoading;
    public boolean epgRefreshRequested;
    /** Set once the EPG list has had the focus. */
    public boolean epgFocused;
    public int countdownRemaining;
    public Handler countdownHandler;
    public Runnable countdownRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPlayerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        channelsViewModel.screenMode.removeOnPropertyChangedCallback(visibilityCallback);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two scopes: PlayerViewModel lives with this fragment, ChannelsViewModel with the
        // activity, so its screenMode is shared with any other code using the same activity.
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        channelsViewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);

        binding.setViewModel(viewModel);
        // The controller layout is looked up in the activity's view tree rather than in this
        // fragment's binding, so R.id.controller_root must already be attached there when this
        // runs.
        controllerBinding = DataBindingUtil.bind(getActivity().findViewById(R.id.controller_root));

        // Every playerEvent replays the current channel; all these observers use the view's
        // lifecycle, so they stop when the view is destroyed.
        Utils.playerEvent.observe(getViewLifecycleOwner(), event -> playCurrentChannel());
        viewModel.selectedEpgIndexLiveData.observe(getViewLifecycleOwner(), value -> updateCatchUpItems());
        // A newly selected programme goes straight to playEpg, which switches to catch-up
        // playback.
        viewModel.selectedEpgLiveData.observe(getViewLifecycleOwner(), epg -> playEpg(epg));
        viewModel.messageEvent.observe(getViewLifecycleOwner(), message ->
                Toast.makeText(getContext(), String.valueOf(message), Toast.LENGTH_SHORT).show());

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
                controllerBinding.btnAudio,
                null,
                controllerBinding.btnSubtitles,
                HttpClientProvider.getClient(),
                null);

        // Only a VISIBLE report goes on to the slide step in finishAnimateDown; other visibilities
        // are ignored there.
        binding.playerView.setControllerVisibilityListener(visibility -> finishAnimateDown(visibility == View.VISIBLE));

        binding.emitterLabel.setText(viewModel.languageObservable.get().player.emiter_label);
        // The loader ignores the scrub position and maximum and always shows the current channel's
        // icon as the preview.
        controllerBinding.exoProgress.setPreviewLoader((currentPosition, max) ->
                Glide.with(this).load(viewModel.currentChannel.stream_icon).into(controllerBinding.imgPreview));

        controllerBinding.txtEmitterLabel.setText(viewModel.languageObservable.get().player.emiter_label);

        transition = new AutoTransition();
        transition.setDuration(400L);

        // INVISIBLE rather than GONE keeps the button's space in the layout on devices that are
        // not TVs.
        controllerBinding.btnCatchUp.setVisibility(Device.isTv(getActivity()) ? View.VISIBLE : View.INVISIBLE);
        controllerBinding.btnCatchUp.setOnClickListener(v -> {
            if (viewModel.currentChannel.hasCatchUp()) {
                // On a channel without catch-up a click does nothing.
                viewModel.refreshEpgs();
            }
        });
        controllerBinding.staticContainer.setOnClickListener(v -> showChannelList());
        controllerBinding.btnPlayLive.setOnClickListener(v -> playCurrentChannel());
        // There is no upper check here; playChannel returns early when the position is past the
        // last channel.
        controllerBinding.arrowDown.setOnClickListener(v -> playChannel(viewModel.channelIndex + 1, true));
        controllerBinding.arrowUp.setOnClickListener(v -> {
            // The lower bound is checked here, since playChannel only rejects positions past the
            // end.
            if (viewModel.channelIndex > 0) {
                playChannel(viewModel.channelIndex - 1, true);
            }
        });
        controllerBinding.exoProgress.setKeyCountIncrement(150);
        controllerBinding.exoProgress.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.layoutPlayerButtons.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.btnVoiceSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.btnCatchUp.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.btnPlayFromBeginning.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        // Only the DPAD_UP key-down is consumed; other keys return false and keep their normal
        // focus handling.
        controllerBinding.btnVoiceSearch.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                showChannelList();
                return true;
            }
            return false;
        });
        controllerBinding.btnFavorites.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.btnPlayLive.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.arrowUp.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        controllerBinding.layoutPlayerButtons.setOnKeyListener((v, keyCode, event) -> {
            // the controls slide down once the controller becomes visible again
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                animateDownPending = true;
            }
            // Returning false lets the DPAD_DOWN still move focus as usual after the flag is set.
            return false;
        });
        controllerBinding.btnPlayFromBeginning.setVisibility(Device.isTv(getActivity()) ? View.VISIBLE : View.INVISIBLE);
        // Replays the same channel index with the controller shown, which restarts the live stream
        // or, with catch-up, refreshes the programmes.
        controllerBinding.btnPlayFromBeginning.setOnClickListener(v -> playChannel(viewModel.channelIndex, true));
        controllerBinding.btnPip.setOnClickListener(v -> openGuidePlayer());

        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns the colour matrix into a grayscale filter.
        matrix.setSaturation(0f);
        grayscaleFilter = new ColorMatrixColorFilter(matrix);

        epgsAdapter = new EpgListAdapter(
                this,
                new ArrayList<>(),
                R.layout.rv_player_epg_item
        );

        controllerBinding.epgGrid.setAdapter(epgsAdapter);
        controllerBinding.epgGrid.setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE);
        controllerBinding.epgGrid.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOverlay();
            }
        });
        viewModel.epgsLiveData.observe(getViewLifecycleOwner(), epgsAdapter::setItems);
        viewModel.channelPositionEvent.observe(getViewLifecycleOwner(), value -> {
            // Both null and -1 mean no position, so only real indexes start playback, and without
            // the controller.
            if (value != null && value != -1) {
                playChannel(value, false);
            }
        });

        channelsAdapter = new ChannelListAdapter(this, new ArrayList<>(), R.layout.rv_player_channel_item);
        controllerBinding.channelsGrid.setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE);
        // Keeps the selected channel 70% of the way down the grid's window instead of snapping it
        // to an edge.
        controllerBinding.channelsGrid.setWindowAlignmentOffsetPercent(70.0F);
        controllerBinding.channelsGrid.setAdapter(channelsAdapter);
        controllerBinding.channelsGrid.setSelectedPositionSmooth(viewModel.channelIndex);
        // dims the controls when run
        pendingTask = () -> dimControls();

        viewModel.channelList.observe(getViewLifecycleOwner(), channels -> channelsAdapter.setItems(channels));

        channelsViewModel.screenMode.addOnPropertyChangedCallback(visibilityCallback);

        // A refused stream brings a new stream token, and the stream is played again with it.
        viewModel.streamTokenLiveData.observe(getViewLifecycleOwner(), new PlayerEpgObserver(this, 0));
        viewModel.favoriteLiveData.observe(getViewLifecycleOwner(), new PlayerObserver(this, 0));
        controllerBinding.btnFavorites.setOnClickListener(new ChannelClickListener(this, 0));
        controllerBinding.btnVoiceSearch.setOnClickListener(new PlayerMenuClickListener(this, 0));
        controllerBinding.epgGrid.setOnFocusChangeListener(new OverlayFocusListener(this, 1));
        binding.hintOverlay.setOnClickListener(new PlayerControlClickListener(this, 0));
    }

    public final void playEpg(Epg epg) {
        // Catch-up is marked first so the isPlaying flags in updateCatchUpItems follow the
        // selected entry, then the programme's stream is played with the token appended.
        catchUpActive = true;
        updateCatchUpItems();
        Uri uri = Uri.parse(epg.getStreamUrl() + "?token=" + viewModel.getStreamToken());
        // clearQuery drops the token from the logged address; the Uri that is played keeps it.
        Log.d("**com.arena**", "stream url " + uri.buildUpon().clearQuery().build());
        playerWrapper.T(uri);
        controllerBinding.title.setText(epg.title);
        controllerBinding.time.setText(getString(R.string.time_start_end, epg.getStartTime(), epg.getEndTime()));
        // Scrub preview is on only for programmes, and the old preview image is cleared so an
        // earlier icon is not shown.
        controllerBinding.exoProgress.setPreviewEnabled(true);
        controllerBinding.imgPreview.setImageDrawable(null);
    }

    public final void playCurrentChannel() {
        // Channels with catch-up start no stream here; refreshEpgs is called instead, and playEpg
        // plays whatever later arrives on selectedEpgLiveData.
        if (viewModel.currentChannel.hasCatchUp()) {
            viewModel.refreshEpgs();
        } else {
            // Clearing currentEpg, pendingSelection and catchUpActive puts the view model back on
            // live playback before the live Uri is sent.
            viewModel.currentEpg = null;
            viewModel.pendingSelection = false;
            catchUpActive = false;
            playerWrapper.T(buildStreamUri());
            controllerBinding.title.setText(viewModel.currentChannel.name);
            controllerBinding.time.setText("");
            controllerBinding.exoProgress.setPreviewEnabled(false);
        }
    }

    public final void playChannel(int position, boolean visible) {
        // Positions at or past the list size return at once; negative positions are not checked
        // here, so callers keep the index at 0 or above.
        if (position >= viewModel.channels.size()) return;

        // selectChannel has to run first, because every later line reads viewModel.currentChannel.
        viewModel.selectChannel(position);
        viewModel.channelName.setValue(viewModel.currentChannel.name);
        updateChannelInfo(viewModel.currentChannel);
        playCurrentChannel();
        // The programme row follows the channel, as after a choice in the channel list.
        viewModel.loadEpgs();

        restoreSelection = true;
        // With visible set, focus goes to the button row; otherwise a short channel info box is
        // filled and shown instead.
        if (visible) {
            binding.playerView.j();
            controllerBinding.layoutPlayerButtons.requestFocus();
        } else {
            Channel playingChannel = viewModel.currentChannel;
            // A channel without num shows its name in the number field and hides the name field:
            // num 12 with name News gives 12 and News, while num null gives News alone.
            binding.channelName.setText(playingChannel.num != null ? playingChannel.name : "");
            binding.channelNumber.setText(playingChannel.num != null ? String.valueOf(playingChannel.num) : playingChannel.name);
            binding.channelName.setVisibility(playingChannel.num != null ? View.VISIBLE : View.GONE);
            // These copy the icon, group text and logo visibility that updateChannelInfo set on
            // the controller just before, which is why that call must come earlier in this method.
            binding.categoryIcon.setImageDrawable(controllerBinding.imgInternetChannels.getDrawable());
            binding.categoryIcon.setVisibility(controllerBinding.imgInternetChannels.getVisibility());
            binding.categoryName.setText(controllerBinding.txtEmmiter.getText());
            binding.categoryName.setVisibility(controllerBinding.txtEmmiter.getVisibility());
            binding.emptyCategoryView.setVisibility(controllerBinding.arenaLogo.getVisibility());

            if (playingChannel.m3u_list != null) {
                binding.m3uListName.setText(playingChannel.m3u_list.name);
                binding.m3uListName.setVisibility(View.VISIBLE);
            } else {
                binding.m3uListName.setVisibility(View.GONE);
            }
            binding.channelInfoBox.setVisibility(View.VISIBLE);

            // Only the latest chain handle is kept in infoDisposable; a stored one has its g
            // called before being replaced. The new chain's lambda hides the info box again, and
            // an error only prints its stack trace.
            if (infoDisposable != null) {
                infoDisposable.g();
            }
            infoDisposable = new fe.d(DelayCallable.INSTANCE).c(3000L, TimeUnit.MILLISECONDS)
                    .h(ue.a_2.c)
                    .d(wd.b_2.a())
                    .f(() -> binding.channelInfoBox.setVisibility(View.GONE), Throwable::printStackTrace);
        }

    }

    public final Uri buildStreamUri() {
        // Three cases: no stream_path uses getStreamUrl plus "?token=" and the token; a
        // media.stream.example path without "token=" gets the same suffix; any other stream_path,
        // including one already holding "token=", is used unchanged.
        String streamUrl = viewModel.currentChannel.stream_path == null ?
                viewModel.currentChannel.getStreamUrl() + "?token=" + viewModel.getStreamToken() :
                // append a token where this host expects one and none is present
                viewModel.currentChannel.stream_path.contains("media.stream.example") && !viewModel.currentChannel.stream_path.contains("token=") ?
                        viewModel.currentChannel.stream_path + "?token=" + viewModel.getStreamToken() :
                        viewModel.currentChannel.stream_path;

        Log.d("**com.arena**", "stream url " + Uri.parse(streamUrl).buildUpon().clearQuery().build());

        return Uri.parse(streamUrl);
    }

    /**
     * Twelve controller views are covered; the favourites and voice search buttons, both arrows
     * and the channel grid keep their opacity.
     */
    public final void setControlsAlpha(float value) {
        controllerBinding.layoutPlayerButtons.setAlpha(value);
        controllerBinding.epgGrid.setAlpha(value);
        controllerBinding.emitterContainer.setAlpha(value);
        controllerBinding.exoProgress.setAlpha(value);
        controllerBinding.staticContainer.setAlpha(value);
        controllerBinding.title.setAlpha(value);
        controllerBinding.time.setAlpha(value);
        controllerBinding.btnPlayFromBeginning.setAlpha(value);
        controllerBinding.btnPip.setAlpha(value);
        controllerBinding.btnCatchUp.setAlpha(value);
        controllerBinding.staticCatchUp.setAlpha(value);
        controllerBinding.btnPlayLive.setAlpha(value);
    }

    public final void animateControls(boolean down) {
        Log.d("**com.arena**", "player animate down=" + down);
        // beginDelayedTransition must come before applyTo so the constraint change animates with
        // the 400 ms AutoTransition built in onViewCreated.
        TransitionManager.beginDelayedTransition(controllerBinding.mboundView0, transition);
        ConstraintSet set = new ConstraintSet();
        set.clone(controllerBinding.mboundView0);
        // Moving the space's top below controller_root by player_animation_height pushes the
        // controls down; a margin of 0 brings them back up.
        set.connect(R.id.space, ConstraintSet.TOP, R.id.controller_root, ConstraintSet.BOTTOM, down ? getResources().getDimensionPixelOffset(R.dimen.player_animation_height) : 0);
        set.applyTo(controllerBinding.mboundView0);
    }

    public final void finishAnimateDown(boolean visible) {
        if (!visible) return;

        // Only a pending DPAD_DOWN triggers the slide; the flag is cleared on every visible
        // report, so one press gives at most one animation.
        if (animateDownPending) {
            animateControls(true);
        }
        animateDownPending = false;
    }

    public final void dimControls() {
        // The guard skips resetting the alphas on repeated calls, while the source badge is made
        // opaque every time.
        if (!controlsDimmed) {
            controlsDimmed = true;
            setControlsAlpha(0f);
        }
        binding.sourceBadge.setAlpha(1.0f);
    }

    public final void hideOverlay() {
        // Does nothing while binding.playerView.e() is false; otherwise restores the controls and
        // makes the source badge transparent, the reverse of dimControls.
        if (!binding.playerView.e()) return;

        if (controlsDimmed) {
            controlsDimmed = false;
            setControlsAlpha(1f);
        }
        binding.sourceBadge.setAlpha(0f);
    }

    public final void setChannelIcon(String group, int drawable, boolean empty) {
        // With empty set, the group icon and text are hidden and arenaLogo is shown instead;
        // playChannel later copies that visibility into emptyCategoryView.
        controllerBinding.imgInternetChannels.setImageDrawable(getResources().getDrawable(drawable, null));
        controllerBinding.imgInternetChannels.setVisibility(empty ? View.GONE : View.VISIBLE);
        controllerBinding.txtEmmiter.setText(group);
        controllerBinding.txtEmmiter.setVisibility(empty ? View.GONE : View.VISIBLE);
        controllerBinding.arenaLogo.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public final void updateChannelInfo(Channel channel) {
        // The first matching flag wins: is_fta, then is_local, then internet or M3U channels,
        // which get the localized internet TV label; a channel with none of these gets the empty
        // state.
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
            // With no icon, the channel name text takes the image's place; INVISIBLE keeps both
            // views' sizes in the layout.
            controllerBinding.staticImg.setVisibility(View.INVISIBLE);
            controllerBinding.staticText.setVisibility(View.VISIBLE);
        } else {
            controllerBinding.staticImg.setVisibility(View.VISIBLE);
            controllerBinding.staticText.setVisibility(View.INVISIBLE);
            Glide.with(getActivity()).load(viewModel.currentChannel.stream_icon).into(controllerBinding.staticImg);
        }

        controllerBinding.staticPosition.setText(channel.getPositionString());
        controllerBinding.staticText.setText(channel.name);
    }

    public final void openGuidePlayer() {
        Utils.deviceRotation.setValue(false);
        Intent playerIntent = new Intent(getActivity(), GuidePlayerActivity.class);
        playerIntent.putExtra("uri", buildStreamUri());
        playerIntent.putExtra("channel_name", viewModel.currentChannel.name);
        try {
            // A null or malformed icon address throws here; the exception is only printed, and the
            // activity still starts without image_uri.
            playerIntent.putExtra("image_uri", new URL(viewModel.currentChannel.stream_icon).toURI().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(playerIntent);
        controllerBinding.btnPip.setVisibility(View.VISIBLE);
        controllerBinding.layoutPlayerButtons.requestFocus();
    }


    public final void updateCatchUpItems() {
        // Only channels with catch-up carry isPlaying marks on their programme rows.
        if (!viewModel.currentChannel.hasCatchUp()) return;

        // Each index is used only when it is not -1 and lies inside the adapter's list; with
        // previousEpgIndex 2, epgIndex 5 and four items, row 2 is cleared and row 5 is skipped.
        if (viewModel.previousEpgIndex != -1 && epgsAdapter.items.size() > viewModel.previousEpgIndex) {
            epgsAdapter.items
                    .get(viewModel.previousEpgIndex)
                    .isPlaying = false;
            epgsAdapter.notifyItemChanged(viewModel.previousEpgIndex);
        }
        if (viewModel.epgIndex != -1 && epgsAdapter.items.size() > viewModel.epgIndex) {
            epgsAdapter.items
                    .get(viewModel.epgIndex)
                    .isPlaying = true;
            epgsAdapter.notifyItemChanged(viewModel.epgIndex);
        }
    }

    public final void showChannelList() {
        // Opening the list fades the controls out and swaps the button row for the channel grid.
        dimControls();
        controllerBinding.layoutPlayerButtons.setVisibility(View.INVISIBLE);
        controllerBinding.channelsGrid.setVisibility(View.VISIBLE);
        // The grid is moved to the playing channel only once after each playChannel, so a later
        // opening keeps whatever row was left selected.
        if (restoreSelection) {
            controllerBinding.channelsGrid.setSelectedPosition(viewModel.channelIndex);
            restoreSelection = false;
        }
        controllerBinding.channelsGrid.requestFocus();
    }

    /**
     * The controls dim hideDelayMs after the latest call.
     */
    public final void restartHideTimer() {
        // Removing before posting leaves at most one pending dimControls run in the queue.
        handler.removeCallbacks(pendingTask);
        handler.postDelayed(pendingTask, hideDelayMs);
    }

    public final void onControlFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            hideOverlay();
        }
    }

    public final void toggleEpg() {
        // Any state other than VISIBLE, including GONE, becomes VISIBLE, and VISIBLE becomes
        // INVISIBLE.
        controllerBinding.epgGrid.setVisibility(controllerBinding.epgGrid.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    public final void updateLayout() {
        controllerBinding.mboundView0.requestLayout();
    }
}
