package com.obrizo.tv.screens.main;

import app.home.HomeFragment;
import home.RowKeyListener;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.z_2;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.ArenaApp;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.ChannelRemote;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.LocalTv;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.guide.GuideActivity;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.planet_digital.tv.R;

import app.main.handlers.MainEventObserver;
import app.main.handlers.ItemScaleListener;
import app.main.handlers.MenuAdapter;
import app.main.handlers.ResponseHandler;
import app.main.handlers.EpgAdapter;
import handlers.ChannelsViewModel;
import app.main.handlers.ChannelAdapter;
import app.main.handlers.LocalTvAdapter;
import app.main.handlers.ProcessingStateCallback;
import app.main.handlers.GuideAdapter;
import app.main.handlers.PendingActionRunnable;
import handlers.PendingPlayRunnable;
import app.main.handlers.MainMenuFocusListener;
import app.main.handlers.GridFocusListener;
import app.main.handlers.ChannelListAdapter;
import app.main.handlers.TvChannelCategoryAdapter;
import app.main.handlers.DayLabelAdapter;
import app.main.handlers.MainFocusRunnable;

import epg.EpgItemBindingBase;

import app.player.ChannelMatchTask;
import player.DelayedPlayerAction;
import app.player.PlayerDataObserver;
import player.PlayerLiveObserver;
import player.PlayerStateObserver;
import app.player.PlayerViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import adapter.BindingAdapter;

import binding.ActivityMainBinding;
import app.binding.ChannelsBinding;
import binding.ChannelItemBinding;
import binding.DateItemBinding;
import binding.EpgItemBinding;
import binding.SettingsItemBinding;
import binding.LocalTvItemBinding;
import binding.InternetChannelItemBinding;

import actions.EdgeRowKeyListener;
import actions.RowLoadAction;
import base.BaseActivity;
import base.EmptyAction;
import callbacks.SearchResultAction;
import callbacks.TopicSubscribeListener;
import data.NoOpAction;
import data.Preferences;
import data.RepositoryFunction;
import dialogs.DialogUtils;
import observers.ObserverBinder;
import permissions.PermissionResultConsumer;
import radio.ui.RadioFragment;
import state.ChannelStore;
import app.tv.channels.DeferredAction;
import util.UiUtils;

public class MainActivity extends BaseActivity {

    // ── Data Binding ──────────────────────────────────────────────────────────
    public ActivityMainBinding binding;

    // ── ViewModel ─────────────────────────────────────────────────────────────
    public ChannelsViewModel viewModel;

    // ── Adapters ──────────────────────────────────────────────────────────────
    public BindingAdapter<Channel, ChannelItemBinding> channelAdapter;
    public BindingAdapter<TvChannelCategory, ChannelsBinding> categoryAdapter;
    public BindingAdapter<String, DateItemBinding> dateAdapter;
    public BindingAdapter<Epg, EpgItemBinding> epgAdapter;
    public BindingAdapter<String, SettingsItemBinding> settingsAdapter;
    public BindingAdapter<LocalTv, LocalTvItemBinding> localTvAdapter;
    public BindingAdapter<Channel, InternetChannelItemBinding> internetChannelAdapter;

    // ── Fragments ─────────────────────────────────────────────────────────────
    public PlayerFragment playerFragment;
    public HomeFragment navigationHost;
    public RadioFragment secondaryPlayer;

    // ── Secondary ─────────────────────────────────────────────────────────────
    public EpgItemBindingBase auxiliaryHelper;

    // ── Views ─────────────────────────────────────────────────────────────────
    public View topNavView;
    public View sideNavView;
    public View contentView;
    public View headerView;
    public View footerView;
    public View focusedNavView;
    public View lastFocusView;

    // ── Extra VM / Binding ───────────────────────────────────────────────────
    public ChannelsBinding secondaryViewModel;

    // ── Animators ─────────────────────────────────────────────────────────────
    public ObjectAnimator fadeInAnimator, fadeOutAnimator;

    // ── Misc ──────────────────────────────────────────────────────────────────
    public oc.e_2 permissionHelper;
    public e5.a_2 mediaSessionConnector;
    public MediaSessionCompat mediaSession;


    public boolean isLargeScreen;
    /**
     * One entry per grid row, in the order set by initGridViews.
     */
    public List<Boolean> loadedFlags = new ArrayList<>(Collections.nCopies(4, false));
    public List<Boolean> delayFlags = new ArrayList<>(Collections.nCopies(4, false));
    public List<VerticalGridView> gridViews = new ArrayList<>();
    public yd.c_2[] pendingTasks = new yd.c_2[4];
    public boolean isInitialLaunch = true;

    public static final int INITIAL_INDEX = 0;

    // ─────────────────────────────────────────────────────────────────────────
    // OnCreate
    // ─────────────────────────────────────────────────────────────────────────
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState stops the superclass from restoring saved
        // fragments and view state, so every creation starts from the layout alone.
        super.onCreate(null);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(ChannelsViewModel.class);
        binding.setViewModel(viewModel);

        // The layout must declare a PlayerFragment at player_container; if it does not, this
        // lookup yields null and the next line throws.
        playerFragment = (PlayerFragment) l().H(R.id.player_container);
        playerFragment.eventCallback = new MainEventObserver(this, 6);

        // The view model must already exist here, because the navigation menu reads its items from
        // the view model's language data.
        initGridViews();

        initAdapters();
        initObservers();
        initSystem();
        openGuide(false);
        initTopics();

    }

    // ─────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null slots are rows that never had a load scheduled.
        for (yd.c_2 task : pendingTasks) {
            if (task != null) {
                task.g();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationInfo applicationInfo = getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        // A labelRes of 0 means the label is not a resource, so the plain label from the manifest
        // is used as the session tag.
        String label = labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : getString(labelRes);
        mediaSession = new MediaSessionCompat(this, label);
        mediaSessionConnector = new e5.a_2(mediaSession);
        // The session follows whichever player is active: the radio player on the radio screen,
        // the TV player otherwise. If that player is missing, the session is activated with no
        // player attached.
        if (!viewModel.radioScreen && playerFragment != null) {
            playerFragment.mediaSessionConnector = mediaSessionConnector;
            mediaSessionConnector.d(playerFragment.playerHolder.player);
        } else if (viewModel.radioScreen && secondaryPlayer != null) {
            secondaryPlayer.mediaSessionConnector = mediaSessionConnector;
            mediaSessionConnector.d(secondaryPlayer.playerHolder.player);
        }
        mediaSession.c(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The session is released and dropped so that each onStart builds a new one; any exception
        // here is only logged.
        try {
            mediaSession.c(false);
            mediaSession.a.a();
            mediaSession = null;
            mediaSessionConnector = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Initialisation
    // ─────────────────────────────────────────────────────────────────────────

    private void initGridViews() {
        // The order added here fixes the row numbers 0 to 3 that loadedFlags, delayFlags,
        // pendingTasks and onBackPressed all index by, so a new row needs all four resized
        // together.
        gridViews.add(binding.categoriesGrid);
        gridViews.add(binding.channelsGrid);
        gridViews.add(binding.datesGrid);
        gridViews.add(binding.epgGrid);
        for (VerticalGridView grid : gridViews) {
            // Window alignment 0 and a 65% item offset keep the focused item at a fixed point
            // while the grid scrolls.
            grid.setWindowAlignment(0);
            grid.setItemAlignmentOffsetPercent(65f);
        }

        // Categories use the main-menu listener; only rows 1 and 2 (channels and dates) get the
        // grid listener, and the EPG row gets none here.
        binding.categoriesGrid.setOnFocusChangeListener(new MainMenuFocusListener(this, 0));
        for (int i = 1; i < 3; i++) {
            gridViews.get(i).setOnFocusChangeListener(new GridFocusListener(this, i));
        }

        binding.navigationGrid.setWindowAlignment(0);
        binding.navigationGrid.setItemAlignmentOffsetPercent(70f);
        binding.navigationGrid.setOnChildViewHolderSelectedListener(new ItemScaleListener(this));
        binding.navigationGrid.setAdapter(new MenuAdapter(this, viewModel.languageObservable.q.menu.getMenuObjects(), R.layout.rv_main_navigation_item));
    }

    private void initAdapters() {
        internetChannelAdapter = new ChannelAdapter(this, new ArrayList<>(), R.layout.rv_internet_channels_item);
        localTvAdapter = new LocalTvAdapter(this, new ArrayList<>(), R.layout.rv_local_tv_channel);
        settingsAdapter = new GuideAdapter(this, new ArrayList<>(), R.layout.rv_settings_item);
        channelAdapter = new ChannelListAdapter(this, new ArrayList<>(), R.layout.rv_channel_radio_item);
        categoryAdapter = new TvChannelCategoryAdapter(this, new ArrayList<>(), R.layout.rv_categories_item);
        dateAdapter = new DayLabelAdapter(this, new ArrayList<>(), R.layout.rv_epg_date_item);
        epgAdapter = new EpgAdapter(this, new ArrayList<>(), R.layout.rv_epg_item_main);

    }

    private void initObservers() {

        android.support.v4.media.a_2.u(this, 0, viewModel.mainEvent, this);
        ObserverBinder.observe(this, 2, viewModel.internetTvEvent, this);
        android.support.v4.media.a_2.x(this, 2, viewModel.dialogEvent, this);
        android.support.v4.media.a_2.u(this, 3, viewModel.navigationEvent, this);
        ObserverBinder.observe(this, 3, viewModel.messageEvent, this);
        android.support.v4.media.a_2.x(this, 3, viewModel.logoutUser, this);
        android.support.v4.media.a_2.u(this, 4, viewModel.channelsEvent, this);
        viewModel.processing.a(new ProcessingStateCallback(this));
        ObserverBinder.observe(this, 4, viewModel.channelClickEvent, this);
        android.support.v4.media.a_2.x(this, 4, viewModel.settingsEvent, this);
        android.support.v4.media.a_2.u(this, 5, viewModel.popupEpgEvent, this);
        ObserverBinder.observe(this, 0, viewModel.internetChannelClick, this);
        android.support.v4.media.a_2.x(this, 0, viewModel.epgList, this);
        android.support.v4.media.a_2.u(this, 1, viewModel.epgDates, this);
        ObserverBinder.observe(this, 1, viewModel.tvChannelClick, this);
        android.support.v4.media.a_2.x(this, 1, viewModel.epgFragmentEvent, this);
        android.support.v4.media.a_2.u(this, 2, viewModel.fragmentData, this);

    }

    private void initSystem() {
        observeViewModel(viewModel);
        // Handler() binds to the current thread's looper, so the focus change runs on the main
        // thread 500 ms after creation.
        new Handler().postDelayed(new MainFocusRunnable(this, 0), 500L);
        permissionHelper = new oc.e_2(this);
    }

    private void initTopics() {
        FirebaseMessaging instance;
        // The instance is fetched while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(y9.c_2.b());
        }
        instance.h.r(new b4.a_2("info", 1)).c(TopicSubscribeListener.INSTANCE);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Core UI helpers
    // ─────────────────────────────────────────────────────────────────────────

    public final void setViewWidth(View view, int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    /**
     * The sidebar is shown only on large screens and never in sections 0, 6 or 11.
     */
    public final boolean shouldShowSidebar() {
        int section = viewModel.currentSection.q;
        return section != 0 && section != 6 && section != 11 && isLargeScreen;
    }

    public final void applyMainConstraints() {
        UiUtils.beginTransition(binding.rootLayout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.c(binding.rootLayout);
        // ConstraintSet side 7 is END and 6 is START, so the navigation list's end is tied to the
        // guideline's start.
        constraintSet.connect(R.id.recycler_navigation, 7, R.id.guideline08, 6, 0);
        constraintSet.a(binding.rootLayout);
    }

    public final void setupRowListener() {
        binding.epgGrid.q0(new androidx.leanback.widget.o_2() {
            @Override
            public void a(RecyclerView recyclerView, RecyclerView.a0_2 holder, int row, int col) {
                // -1 is RecyclerView.NO_POSITION, meaning no child is selected.
                if (row == -1) return;
                UiUtils.moveFocusHighlight(focusedNavView, holder.a);
                focusedNavView = holder.a;
                // The adapter items are indexed by the same row as epgList, so both lists must
                // have the same size and order.
                binding.epgProgress.setProgress(epgAdapter.items.get(row).getPercent());
                boolean isFirst = row == 0;
                // The first and last rows get a key listener that knows the row sits at an edge;
                // middle rows use the plain one.
                if (isFirst || row == viewModel.epgList.d().size() - 1) {
                    holder.a.setOnKeyListener(new EdgeRowKeyListener(this, row, holder));
                } else {
                    holder.a.setOnKeyListener(new RowKeyListener(this, holder, 2));
                }
            }
        });
    }

    public static void showCurrentProgram(MainActivity activity) {
        // Details open only while programInfo is visible, and then selectedChannel must be
        // non-null.
        if (activity.binding.programInfo.getVisibility() == View.VISIBLE) {
            ChannelsViewModel viewModel = activity.viewModel;
            Epg epg = viewModel.selectedEpg;
            Channel channel = viewModel.selectedChannel;
            DialogUtils.showEpgDetails(activity, epg, channel.name, channel.stream_icon);
        }
    }

    public final void openGuide(boolean isInternet) {
        Intent intent = new Intent(this, GuideActivity.class);
        // The general guide opens on every launch while its flag is set, and the flag is never
        // cleared here; the internet guide defaults to on and turns itself off after the first
        // showing.
        if (!isInternet && Preferences.get(this).prefs.getBoolean("show_home_guide", false)) {
            intent.putExtra("type", "General");
            startActivity(intent);
        } else if (isInternet && Preferences.get(this).prefs.getBoolean("show_internet_guide", true)) {
            intent.putExtra("type", "InternetTV ");
            Preferences.get(this).prefs.edit().putBoolean("show_internet_guide", false).apply();
            startActivity(intent);
        }
    }

    public final void scheduleFocusAt(int position) {
        new Handler().postDelayed(new DeferredAction(this, position, 1), 50L);
    }

    public static void refreshNavigation(MainActivity activity) {
        // Nothing changes while the movies heading is on screen; otherwise the sidebar layout is
        // applied, or the menu returns to position 1.
        boolean isMoviesSelected = activity.binding.headingText.getVisibility() == View.VISIBLE
                && TextUtils.equals(activity.binding.headingText.getText(), activity.viewModel.languageObservable.q.movies.heading);
        if (!isMoviesSelected) {
            if (activity.shouldShowSidebar()) {
                activity.applyMainConstraints();
            } else {
                activity.viewModel.menuPosition.f(1);
            }
        }
    }

    // Cancels the pending loads from this row on and schedules this row's load,
    // after 750 ms unless the row was flagged for an immediate load.
    public static void scheduleRowLoad(MainActivity activity, int row, Runnable runnable) {
        for (int i = row + 1; i < 4; i++) {
            activity.delayFlags.set(i, Boolean.TRUE);
        }
        // Rows after this one are flagged so their next load runs at once instead of waiting; only
        // this row keeps the delay. For row 1, rows 2 and 3 are flagged, tasks 1 to 3 are
        // cancelled, and row 1 waits 750 ms unless an earlier call on row 0 flagged it. Row must
        // be 0 to 3, or the lists and array below overflow.
        activity.loadedFlags.set(row, Boolean.TRUE);
        for (int i = row; i < 4; i++) {
            if (activity.pendingTasks[i] != null) {
                activity.pendingTasks[i].g();
            }
        }
        xd.a_2 delayed = new fe.d(NoOpAction.INSTANCE)
                .c(activity.delayFlags.get(row).booleanValue() ? 0L : 750L, TimeUnit.MILLISECONDS)
                .h(ue.a_2.c);
        activity.pendingTasks[row] = new fe.e_2(delayed, wd.b_2.a()).f(new RowLoadAction(activity, runnable, row, 2), ce.a_2.e);
        // The immediate-load flag is used once: after scheduling, this row goes back to the 750 ms
        // delay for its next call.
        activity.delayFlags.set(row, Boolean.FALSE);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Channel / Playback helpers
    // ─────────────────────────────────────────────────────────────────────────

    public void playChannelList(List<Channel> allChannels, Channel selectedChannel, Epg epg, boolean fromInternetTv, boolean isRecording) {
        int section = viewModel.currentSection.q;
        if (section != 4 && section != 7) {
            // The store must hold the list before playChannel runs, because playChannel reads it
            // back into the player's view model.
            ChannelStore.getInstance().channels = allChannels;
            playChannel(selectedChannel, epg, fromInternetTv, isRecording);
        } else {
            // In sections 4 and 7 radio entries are dropped, so the player's list and channel
            // stepping only cover TV channels.
            PendingPlayRunnable pendingPlay = new PendingPlayRunnable(this, selectedChannel, epg, isRecording);
            ArrayList<Channel> playable = new ArrayList<>();
            for (Channel item : allChannels) {
                if (!(item instanceof Radio)) {
                    playable.add(item);
                }
            }
            ChannelStore.getInstance().channels = playable;
            pendingPlay.run();
        }
    }

    public void playChannel(Channel channel, Epg epg, boolean fromChannelsList, boolean isRecording) {
        // Mode 1 makes onKeyDown route keys to the player; mode 2 leaves them to the menus, and
        // onBackPressed switches between the two.
        viewModel.screenMode.f(fromChannelsList ? 2 : 1);
        PlayerFragment fragment = playerFragment;
        boolean showControls = !fromChannelsList;
        fragment.playerViewModel.channel = channel;
        // Recordings on TV devices also schedule a player action two seconds after start.
        if (isRecording && UiUtils.isTvDevice(fragment.getActivity())) {
            fragment.playerViewModel.disposables.a(new fe.d(EmptyAction.INSTANCE).c(2L, TimeUnit.SECONDS)
                    .h(ue.a_2.c).d(wd.b_2.a()).e(new DelayedPlayerAction(fragment, 2)));
        }
        if (showControls) {
            fragment.playerBinding.controller.j();
            fragment.overlayBinding.controlsFocusView.requestFocus();
        }
        fragment.playerViewModel.channels = (List) ChannelStore.getInstance().channels;
        fragment.channelAdapter.setItems(fragment.playerViewModel.channels);

        // Publish the channel list to the remote control
        ArenaApp application = (ArenaApp) fragment.getActivity().getApplication();
        List<Channel> channels = fragment.playerViewModel.channels;
        ArrayList<ChannelRemote> remoteChannels = new ArrayList<>();
        for (Channel item : channels) {
            // The remote control gets only the id, icon, number and name of each channel in the
            // player's list, in the same order.
            remoteChannels.add(new ChannelRemote(Long.valueOf(item.id), item.stream_icon, item.num, item.name));
        }
        application.remoteChannels = remoteChannels;
        application.publishRemoteChannels();

        PlayerViewModel playerViewModel = fragment.playerViewModel;
        playerViewModel.isFavorite.k(playerViewModel.channel.favorite);
        PlayerViewModel indexViewModel = fragment.playerViewModel;
        // The loop does not stop at the first match, so with duplicate ids the last one wins; if
        // no id matches, channelIndex keeps its previous value.
        for (int i = 0; i < indexViewModel.channels.size(); i++) {
            if (indexViewModel.channel.id == indexViewModel.channels.get(i).id) {
                indexViewModel.channelIndex = i;
            }
        }
        fragment.showChannel(fragment.playerViewModel.channel);
        // An explicit programme stops the player following the live schedule; without one it shows
        // whatever is live now.
        if (epg != null) {
            fragment.showEpg(epg);
            PlayerViewModel epgViewModel = fragment.playerViewModel;
            epgViewModel.epg = epg;
            epgViewModel.followLive = false;
        } else {
            fragment.showLiveEpg();
        }
        fragment.playerViewModel.refresh();
        fragment.playerViewModel.playbackEvent.f(fragment, new PlayerLiveObserver(fragment, 2));
        fragment.playerViewModel.epgEvent.f(fragment, new PlayerDataObserver(fragment, 3));
        fragment.playerViewModel.channelEvent.f(fragment, new PlayerStateObserver(fragment, 3));
        ((ArenaApp) fragment.getActivity().getApplication()).remoteChannelRequest
                .f(fragment.getViewLifecycleOwner(), new PlayerLiveObserver(fragment, 3));
        ((ArenaApp) fragment.getActivity().getApplication()).remotePlayRequest
                .f(fragment.getViewLifecycleOwner(), new PlayerDataObserver(fragment, 4));
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Voice search
    // ─────────────────────────────────────────────────────────────────────────

    public final void handleVoiceSearch(Intent data, boolean isPlayer) {
        if (data == null) return;
        ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
        if (results != null && !results.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            // Every recognised alternative is joined into the analytics name, each followed by a
            // space: results "news" and "noose" give "voice_search news noose ".
            for (String part : results) {
                sb.append(part).append(" ");
            }

            if (!isPlayer) {
                // Only the first and most likely result is searched.
                binding.searchInput.setText(results.get(0));
                viewModel.search(results.get(0));
            } else {
                PlayerFragment fragment = playerFragment;
                // The player matches channels on a lower-case query with spaces removed, so "BBC
                // One" becomes "bbcone".
                String query = results.get(0).toLowerCase().replaceAll(" ", "");
                fragment.playerViewModel.disposables.a(new ke.e_2<>(new ChannelMatchTask(fragment, query, 0))
                        .i(ue.a_2.b)
                        .e(wd.b_2.a())
                        .c(SearchResultAction.INSTANCE)
                        .g(new PlayerDataObserver(fragment, 2), ce.a_2.e));
            }

            String eventName = "voice_search " + sb.toString();
            FirebaseAnalytics.getInstance(this).a.b(null, eventName, null, false, true, null);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Permissions
    // ─────────────────────────────────────────────────────────────────────────

    public final void requestAudioPermission(boolean isInitialVoice) {
        String[] permissions = {"android.permission.RECORD_AUDIO"};
        je.o_2 trigger = new je.o_2<>(oc.e_2.b);
        xd.k_2 source = new oc.c_2(permissionHelper, permissions).a(trigger);
        // A null source throws here with the message "source is null" before any subscription is
        // made.
        Objects.requireNonNull(source, "source is null");
        viewModel.disposables.a((source instanceof xd.j_2 ? (xd.j_2) source : new je.l_2<>(source))
                .j(new PermissionResultConsumer(this, isInitialVoice, 2), new MainEventObserver(this, 7), ce.a_2.c));
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Player state observer
    // ─────────────────────────────────────────────────────────────────────────

    public void observePlayerState() {
        if (viewModel.playerStateEvent.e()) return;

        viewModel.radioPlaying.a(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Whenever radio starts playing, the TV player gets a().
                if (viewModel.radioPlaying.q) {
                    if (playerFragment != null) {
                        ((y4.d) playerFragment.playerHolder.player).a();
                    }
                }
            }
        });
        android.support.v4.media.a_2.x(this, 5, viewModel.playerStateEvent, this);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Fragment helpers
    // ─────────────────────────────────────────────────────────────────────────

    public final void replaceFragment(Fragment fragment) {
        z_2 fm = l();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
        transaction.g(R.id.fragment_container, fragment, null, 2);
        transaction.d();
        viewModel.fragmentShown.f(true);
    }

    public static void detachPlayer(MainActivity activity) {
        // The flag is cleared before the removal, the reverse of replaceFragment, which sets it
        // after committing.
        activity.viewModel.fragmentShown.f(false);
        Fragment current = activity.l().H(R.id.fragment_container);
        if (current != null) {
            z_2 fm = activity.l();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
            transaction.m(current);
            transaction.d();
        }
        PlayerFragment playerFragment = activity.playerFragment;
        if (playerFragment != null) {
            y4.o_2 player = playerFragment.playerHolder.player;
            if (player != null) {
                // This needs mediaSessionConnector, which is set only between onStart and onStop,
                // and hands the session back to the TV player.
                activity.mediaSessionConnector.d(player);
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // onActivityResult
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for every request code, including a cancelled
        // PIN entry.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 6666 -> handleVoiceSearch(data, false);
            case 7777 -> handleVoiceSearch(data, true);
            case 4444 -> finish();
            case 4321 -> viewModel.handleConfirmation();
            case 3333 -> {
                if (data != null) {
                    boolean isPinCorrect = data.getBooleanExtra("password_correct", false);
                    boolean isExitRequest = data.getBooleanExtra("password_exit", false);
                    if (isPinCorrect) {
                        viewModel.passwordAction.run();
                    } else {
                        // On a wrong or cancelled PIN, section 0 is told about the cancellation;
                        // the toast is skipped when the user chose to exit.
                        if (viewModel.currentSection.q == 0) {
                            viewModel.passwordCancelled.k(null);
                        }
                        if (!isExitRequest) {
                            UiUtils.showToast(this, viewModel.languageObservable.q.settings.parental.wrong_password);
                        }
                    }
                }
            }
            case 9999 -> viewModel.refreshEvent.k(null);

            case 5555 -> {
                xd.n_2 request = viewModel.repository.api.fetch(viewModel.repository.requestParams());
                RepositoryFunction mapper = new RepositoryFunction(viewModel.repository, 6);
                viewModel.disposables.a(new ke.d<>(request, mapper)
                        .h(ue.a_2.c)
                        .d(wd.b_2.a())
                        .f(new PendingActionRunnable(viewModel, 0), new ResponseHandler(viewModel, 0)));
            }

            default -> {
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Key handling
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void onBackPressed() {
        int mode = viewModel.screenMode.q;

        if (mode == 1) {
            PlayerFragment fragment = playerFragment;
            boolean closePlayer;
            // The first back press only hides the visible controls; a second one leaves the
            // full-screen player.
            if (fragment.playerBinding.controller.e()) {
                fragment.playerBinding.controller.d();
                closePlayer = false;
            } else {
                closePlayer = true;
            }
            if (closePlayer) {
                viewModel.screenMode.f(2);
                UiUtils.playerHiddenEvent.k(Boolean.TRUE);
                if (playerFragment != null) {
                    playerFragment.overlayBinding.overlayView.setVisibility(View.INVISIBLE);
                }
                if (viewModel.currentSection.q == 0) {
                    navigationHost.homeBinding.mainGrid.requestFocus();
                    viewModel.menuPosition.f(1);
                } else {
                    int channelCount = viewModel.menuPosition.q;
                    if (channelCount == 11) {
                        binding.navigationGrid.requestFocus();
                    } else if (channelCount > 11) {
                        binding.secondaryMenu.requestFocus();
                    } else {
                        // Menu positions 1 to 4 map to rows 0 to 3; positions 5 to 10 fall back to
                        // the channels row.
                        gridViews.get(channelCount <= 4 ? channelCount - 1 : 1).requestFocus();
                    }
                }
            }
        } else if (mode == 2) {
            if (viewModel.menuPosition.q != 11) {
                binding.navigationGrid.requestFocus();
            } else {
                // Returning to the player while radio plays calls a() on the radio player and h()
                // on the TV player.
                viewModel.screenMode.f(1);
                if (viewModel.radioPlaying.q) {
                    if (secondaryPlayer != null) {
                        ((y4.d) secondaryPlayer.playerHolder.player).a();
                        if (playerFragment != null) {
                            ((y4.d) playerFragment.playerHolder.player).h();
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("**com.arena**", "onKeyDown " + keyCode);

        // Back is always consumed here so it goes through onBackPressed in every mode.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Outside mode 1 only the channel up and down keys reach the player; everything else goes
        // to the default handling.
        if (viewModel.screenMode.q != 1 && keyCode != KeyEvent.KEYCODE_CHANNEL_DOWN && keyCode != KeyEvent.KEYCODE_CHANNEL_UP) {
            return super.onKeyDown(keyCode, event);
        }

        PlayerFragment fragment = playerFragment;
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digits build up a channel number of up to four characters
            if (fragment.playerViewModel.channelNumberInput.q.length() <= 3) {
                if ("" != fragment.playerViewModel.channelNumberHint.q) {
                    fragment.playerViewModel.channelNumberHint.q = "";
                    fragment.playerViewModel.channelNumberHint.d();
                }
                fragment.playerViewModel.channelNumberInput.f(fragment.playerViewModel.channelNumberInput.q + (keyCode - KeyEvent.KEYCODE_0));
                // Each digit restarts the 2000 ms wait, so the number is acted on 2 s after the
                // last key rather than the first.
                fragment.handler.removeCallbacks(fragment.numberInputRunnable);
                fragment.handler.postDelayed(fragment.numberInputRunnable, 2000);
            }
            return true;
        }

        if (!fragment.playerBinding.controller.e()) {
            if (UiUtils.isDownKey(keyCode) || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
                PlayerViewModel playerViewModel = fragment.playerViewModel;
                // Stepping down past the last channel wraps to index 0; with 10 channels, index 9
                // goes to 0.
                if (playerViewModel.channelIndex < playerViewModel.channels.size() - 1) {
                    fragment.playChannelAt(fragment.playerViewModel.channelIndex + 1, false);
                    return true;
                }
                PlayerViewModel lastViewModel = fragment.playerViewModel;
                if (lastViewModel.channelIndex == lastViewModel.channels.size() - 1) {
                    fragment.playChannelAt(0, false);
                }
                return true;
            }
            if (UiUtils.isUpKey(keyCode) || keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
                PlayerViewModel playerViewModel = fragment.playerViewModel;
                int index = playerViewModel.channelIndex;
                if (index > 0) {
                    fragment.playChannelAt(index - 1, false);
                    return true;
                }
                // Stepping up from index 0 wraps to the last channel.
                if (index == 0) {
                    fragment.playChannelAt(playerViewModel.channels.size() - 1, false);
                }
                return true;
            }
        }
        // Up on the seek bar hides the controls and still returns false, letting the key through.
        if (UiUtils.isUpKey(keyCode) && fragment.overlayBinding.seekBar.hasFocus()) {
            fragment.playerBinding.controller.d();
        } else if (!fragment.playerBinding.controller.e()) {
            fragment.playerBinding.controller.j();
            fragment.overlayBinding.controlsFocusView.requestFocus();
            // When the controls are hidden, any other key shows them, and the centre key also
            // opens the channel list.
            if (UiUtils.isCenterKey(keyCode)) {
                fragment.showChannelList();
            }
            return true;
        }
        return false;
    }

}
