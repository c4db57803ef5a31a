/*
 * Runs the main TV screen. It binds the layout and the view model, sets up four row grids and a
 * navigation list, creates seven list adapters, and finds the embedded player fragment. View model
 * events reach the screen through ObserverBinder. To play, playChannelList stores the chosen list
 * in ChannelStore (leaving out radio items in sections 4 and 7), then playChannel copies that list
 * into the player, publishes it to the application for the remote control, and starts the channel
 * or a programme. Back and key presses branch on the view model's screenMode, focusState and
 * currentSection values. A media session lives only between onStart and onStop.
 */
package com.obrizo.tv.screens.main;

import app.home.HomeFragment;
import app.home.KeyHandler;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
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
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.planet_digital.tv.R;

import app.main.handlers.MainEventObserver;
import app.main.handlers.ItemScaleListener;
import app.main.handlers.MenuAdapter;
import app.main.handlers.ResponseHandler;
import app.main.handlers.EpgAdapter;
import app.main.handlers.ChannelsViewModel;
import app.main.handlers.ChannelAdapter;
import app.main.handlers.LocalTvAdapter;
import app.main.handlers.ProcessingStateCallback;
import app.main.handlers.GuideAdapter;
import app.main.handlers.PendingActionRunnable;
import app.main.handlers.PendingPlayRunnable;
import app.main.handlers.MainMenuFocusListener;
import app.main.handlers.GridFocusListener;
import app.main.handlers.ChannelListAdapter;
import app.main.handlers.TvChannelCategoryAdapter;
import app.main.handlers.DayLabelAdapter;
import app.main.handlers.MainFocusRunnable;

import app.section.SectionFragment;

import app.player.ChannelMatchTask;
import app.player.PlayerDelayedTask;
import app.player.PlayerDataObserver;
import app.player.PlayerEpgObserver;
import app.player.PlayerObserver;
import app.player.PlayerViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import adapters.BaseDataAdapter;

import app.binding.ActivityMainBinding;
import app.binding.ChannelsBinding;
import app.binding.ChannelListItemBinding;
import app.binding.DayItemBinding;
import app.binding.RvEpgItemMainBinding;
import app.binding.StringItemBinding;
import app.binding.LocalTvItemBinding;
import app.binding.InternetChannelItemBinding;

import actions.EdgeRowKeyListener;
import actions.RowLoadAction;
import app.dialogs.DialogUtils;
import base.BaseActivity;
import callbacks.SearchResultAction;
import callbacks.TopicSubscribeListener;
import app.network.AppPreferences;
import data.RepositoryFunction;
import observers.ObserverBinder;
import permissions.PermissionResultConsumer;
import radio.ui.RadioFragment;
import radio.ui.MovieTitleAdapter;
import state.ChannelStore;
import app.tv.channels.DeferredAction;
import app.tv.channels.DelayCallable;
import util.Device;
import util.KeyUtils;
import util.Utils;
import util.ViewUtils;

/**
 * Most state here is public because the handler, listener and runnable classes built with this
 * activity are also given a reference to it.
 */
public class MainActivity extends BaseActivity {

    // ── Data Binding ──────────────────────────────────────────────────────────
    public ActivityMainBinding binding;

    // ── ViewModel ─────────────────────────────────────────────────────────────
    public ChannelsViewModel viewModel;

    // ── Adapters ──────────────────────────────────────────────────────────────
    public BaseDataAdapter<Channel, ChannelListItemBinding> channelAdapter;
    /**
     * Each adapter starts empty in initAdapters and is kept in its field; none is attached to a
     * grid in this class.
     */
    public BaseDataAdapter<TvChannelCategory, ChannelsBinding> categoryAdapter;
    public BaseDataAdapter<String, DayItemBinding> dateAdapter;
    public BaseDataAdapter<Epg, RvEpgItemMainBinding> epgAdapter;
    public BaseDataAdapter<String, StringItemBinding> settingsAdapter;
    public BaseDataAdapter<LocalTv, LocalTvItemBinding> localTvAdapter;
    public BaseDataAdapter<Channel, InternetChannelItemBinding> internetChannelAdapter;

    // ── Fragments ─────────────────────────────────────────────────────────────
    public PlayerFragment playerFragment;
    /**
     * Nothing in this class assigns homeFragment or radioFragment, yet onBackPressed and onStart
     * read them, so they are filled from outside.
     */
    public HomeFragment homeFragment;
    public RadioFragment radioFragment;

    // ── Secondary ─────────────────────────────────────────────────────────────
    public SectionFragment sectionFragment;

    // ── Views ─────────────────────────────────────────────────────────────────
    public View topNavView;
    public View sideNavView;
    public View contentView;
    public View headerView;
    public View footerView;
    /**
     * Holds the last selected programme row in the fourth grid; setupRowListener passes it to
     * ViewUtils.updateSelectedView as the previous selection before it is replaced.
     */
    public View focusedNavView;
    /**
     * Set by handleRowKey to the programme row that was focused when Down was pressed on it.
     */
    public View lastFocusView;

    // ── Focused category row ──────────────────────────────────────────────────
    public ChannelsBinding focusedCategoryBinding;

    // ── Animators ─────────────────────────────────────────────────────────────
    public ObjectAnimator fadeInAnimator, fadeOutAnimator;

    // ── Misc ──────────────────────────────────────────────────────────────────
    public oc.e_2 permissionHelper;
    /**
     * Like mediaSession, this is created in onStart and set to null in onStop, so code that uses
     * it outside that span finds null.
     */
    public e5.a_2 mediaSessionConnector;
    public MediaSessionCompat mediaSession;


    /**
     * Defaults to false, and while it stays false shouldShowSidebar returns false for every
     * section.
     */
    public boolean isLargeScreen;
    /**
     * The four entries line up with gridViews indexes 0 to 3; scheduleRowLoad sets a row's loaded
     * flag when it schedules that row.
     */
    public List<Boolean> loadedFlags = new ArrayList<>(Collections.nCopies(4, false));
    /**
     * A true entry makes the next scheduleRowLoad for that row use the 0 ms delay; scheduleRowLoad
     * resets the entry to false after using it.
     */
    public List<Boolean> delayFlags = new ArrayList<>(Collections.nCopies(4, false));
    public List<VerticalGridView> gridViews = new ArrayList<>();
    /**
     * One slot per grid row, filled by scheduleRowLoad. A slot stays null until its row is first
     * scheduled.
     */
    public yd.c_2[] pendingTasks = new yd.c_2[4];
    public boolean isInitialLaunch = true;
    /**
     * Set while the focused category may have channels added or removed.
     */
    public boolean allowCategoryEdit;

    // ─────────────────────────────────────────────────────────────────────────
    // OnCreate
    // ─────────────────────────────────────────────────────────────────────────
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass receives null instead of savedInstanceState.
        super.onCreate(null);

        // The binding must come first: the fragment lookup, the grid setup and the adapters all
        // use it or views inflated by it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(ChannelsViewModel.class);
        binding.setViewModel(viewModel);

        // The player fragment is declared in the layout, so it exists once the content view is
        // set; its observer is assigned right away, before any playback can start.
        playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentById(R.id.player_container);
        playerFragment.mainEventObserver = new MainEventObserver(this, 6);

        // initGridViews reads viewModel.languageObservable for the menu entries, so it has to run
        // after the view model is fetched.
        initGridViews();

        initAdapters();
        initObservers();
        initSystem();
        // Passing false takes only the home guide branch, so at start the guide opens only if the
        // show_home_guide preference is true.
        openGuide(false);
        initTopics();

    }

    // ─────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Slots that scheduleRowLoad never filled are null and are skipped.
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
        // A labelRes of 0 means the application label is not a resource, so the plain label from
        // ApplicationInfo is used as the session tag instead.
        String label = labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : getString(labelRes);
        // A fresh session is built on every start because onStop releases the previous one and
        // clears both fields.
        mediaSession = new MediaSessionCompat(this, label);
        mediaSessionConnector = new e5.a_2(mediaSession);
        // The session follows whichever player is active: the radio player while radio plays,
        // the TV player otherwise. If that player is missing, the session is activated with no
        // player attached.
        if (!viewModel.radioPlaying.q && playerFragment != null) {
            playerFragment.mediaSessionConnector = mediaSessionConnector;
            mediaSessionConnector.d(playerFragment.playerWrapper.x);
        } else if (viewModel.radioPlaying.q && radioFragment != null) {
            radioFragment.sourceFactory = mediaSessionConnector;
            mediaSessionConnector.d(radioFragment.player.x);
        }
        mediaSession.setActive(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The try block means a failure while deactivating or releasing is only printed, and
        // onStop still returns normally.
        try {
            mediaSession.setActive(false);
            mediaSession.release();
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
        // The order of these four additions sets the indexes used everywhere else: 0 is
        // recyclerFirst and 3 is recyclerFourth. scheduleRowLoad, the row flags and the Back focus
        // restore all rely on those indexes.
        gridViews.add(binding.recyclerFirst);
        gridViews.add(binding.recyclerSecond);
        gridViews.add(binding.recyclerThird);
        gridViews.add(binding.recyclerFourth);
        for (VerticalGridView grid : gridViews) {
            // No-edge window alignment and a 65% item offset keep the focused item at a fixed point
            // while the grid scrolls.
            grid.setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE);
            grid.setItemAlignmentOffsetPercent(65f);
        }

        // Only the first grid gets the main-menu focus listener. The loop below covers indexes 1
        // and 2 only, so the fourth grid gets no focus listener here; setupRowListener gives it a
        // selection listener instead.
        binding.recyclerFirst.setOnFocusChangeListener(new MainMenuFocusListener(this, 0));
        for (int i = 1; i < 3; i++) {
            gridViews.get(i).setOnFocusChangeListener(new GridFocusListener(this, i));
        }

        binding.recyclerNavigation.setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE);
        // The navigation list keeps its focused item at 70% of its height, a little lower than the
        // 65% used for the row grids.
        binding.recyclerNavigation.setItemAlignmentOffsetPercent(70f);
        binding.recyclerNavigation.setOnChildViewHolderSelectedListener(new ItemScaleListener(this));
        // The menu entries come from the language object current at creation time; a later
        // language change is not applied to this adapter here.
        binding.recyclerNavigation.setAdapter(new MenuAdapter(this, viewModel.languageObservable.q.menu.getMenuObjects(), R.layout.rv_main_navigation_item));
    }

    private void initAdapters() {
        // Each adapter gets its own empty ArrayList, so filling one adapter never shares a list
        // with another.
        internetChannelAdapter = new ChannelAdapter(this, new ArrayList<>(), R.layout.rv_internet_channels_item);
        localTvAdapter = new LocalTvAdapter(this, new ArrayList<>(), R.layout.rv_local_tv_channel);
        settingsAdapter = new GuideAdapter(this, new ArrayList<>(), R.layout.rv_settings_item);
        channelAdapter = new ChannelListAdapter(this, new ArrayList<>(), R.layout.rv_channel_radio_item);
        categoryAdapter = new TvChannelCategoryAdapter(this, new ArrayList<>(), R.layout.rv_categories_item);
        dateAdapter = new DayLabelAdapter(this, new ArrayList<>(), R.layout.rv_epg_date_item);
        epgAdapter = new EpgAdapter(this, new ArrayList<>(), R.layout.rv_epg_item_main);

    }

    private void initObservers() {

        // The same small numbers recur across observe, observeEvent and observeState (2, for
        // example, is used with all three), so a binding here is identified by both the method and
        // the number.
        ObserverBinder.observeEvent(this, 0, viewModel.mainEvent, this);
        ObserverBinder.observe(this, 2, viewModel.internetTvEvent, this);
        ObserverBinder.observeState(this, 2, viewModel.userReloadedEvent, this);
        ObserverBinder.observeEvent(this, 3, viewModel.navigationEvent, this);
        ObserverBinder.observe(this, 3, viewModel.messageEvent, this);
        ObserverBinder.observeState(this, 3, viewModel.logoutUser, this);
        ObserverBinder.observeEvent(this, 4, viewModel.emptyMessage, this);
        // processing is not bound through ObserverBinder; it gets a property-changed callback
        // built around this activity.
        viewModel.processing.a(new ProcessingStateCallback(this));
        ObserverBinder.observe(this, 4, viewModel.channelClickEvent, this);
        ObserverBinder.observeState(this, 4, viewModel.settingsEvent, this);
        ObserverBinder.observeEvent(this, 5, viewModel.categoryIdsEvent, this);
        ObserverBinder.observe(this, 0, viewModel.internetChannelClick, this);
        ObserverBinder.observeState(this, 0, viewModel.epgEvent, this);
        ObserverBinder.observeEvent(this, 1, viewModel.epgDatesData, this);
        ObserverBinder.observe(this, 1, viewModel.channelsEvent, this);
        ObserverBinder.observeState(this, 1, viewModel.categoriesEvent, this);
        ObserverBinder.observeEvent(this, 2, viewModel.fragmentData, this);
        // The films (the favourites' or a search's) are listed in the second grid.
        viewModel.moviesEvent.observe(this, movies -> binding.recyclerSecond.setAdapter(new MovieTitleAdapter(this, new ArrayList<>(movies), R.layout.rv_settings_item)));

    }

    private void initSystem() {
        observeViewModel(viewModel);
        // new Handler() binds to the looper of the calling thread, which is the main thread in
        // onCreate, so the focus runnable runs on the UI thread 500 ms after setup.
        new Handler().postDelayed(new MainFocusRunnable(this, 0), 500L);
        // requestAudioPermission builds on permissionHelper, so a permission request made before
        // initSystem finishes would find it null.
        permissionHelper = new oc.e_2(this);
    }

    private void initTopics() {
        FirebaseMessaging instance;
        // The instance is fetched while holding a lock on the FirebaseMessaging class. The request
        // built from "info" is then chained to TopicSubscribeListener, and nothing here waits for
        // it to finish.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(y9.c_2.b());
        }
        instance.h.r(new b4.a_2("info", 1)).c(TopicSubscribeListener.INSTANCE);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Core UI helpers
    // ─────────────────────────────────────────────────────────────────────────

    public final void setViewWidth(View view, int width) {
        // The width is a raw layout value in pixels, or a LayoutParams constant such as
        // MATCH_PARENT.
        view.getLayoutParams().width = width;
        // Changing the params alone does not remeasure the view; requestLayout schedules a new
        // layout pass so the width takes effect.
        view.requestLayout();
    }

    public final boolean shouldShowSidebar() {
        int section = viewModel.currentSection.q;
        // Sections 0, 6 and 11 never show the sidebar. For example, section 3 on a large screen
        // gives true, and section 6 gives false on any screen.
        return section != 0 && section != 6 && section != 11 && isLargeScreen;
    }

    public final void applyMainConstraints() {
        ViewUtils.animateLayoutChange(binding.container);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies every existing constraint of the container, so only the one connection
        // set below changes when the set is applied.
        constraintSet.clone(binding.container);
        // The navigation list's end is tied to the guideline's start.
        constraintSet.connect(R.id.recycler_navigation, ConstraintSet.END, R.id.guideline08, ConstraintSet.START, 0);
        constraintSet.applyTo(binding.container);
    }

    public final void setupRowListener() {
        // This adds a listener rather than replacing one, so each call registers one more; the
        // method is meant to be called once per grid.
        binding.recyclerFourth.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int row, int col) {
                // Selection is reported with NO_POSITION when nothing is selected, and there is no
                // row to read in that case.
                if (row == RecyclerView.NO_POSITION) return;
                ViewUtils.updateSelectedView(focusedNavView, holder.itemView);
                focusedNavView = holder.itemView;
                // The progress bar reads epgAdapter.items at the same index, so the adapter's list
                // must match epgEvent's list in size and order.
                binding.epgProgress.setProgress(epgAdapter.items.get(row).getPercent());
                boolean isFirst = row == 0;
                // The first and last programmes get the edge key listener. With five programmes,
                // rows 0 and 4 get EdgeRowKeyListener and rows 1 to 3 get KeyHandler; with one
                // programme, row 0 is both first and last.
                if (isFirst || row == viewModel.epgEvent.getValue().size() - 1) {
                    // The key listener is set again on every selection because holders are
                    // recycled, so a view may hold a listener from an earlier position.
                    holder.itemView.setOnKeyListener(new EdgeRowKeyListener(MainActivity.this, row, holder));
                } else {
                    holder.itemView.setOnKeyListener(new KeyHandler(MainActivity.this, holder, 2));
                }
            }
        });
    }

    public static void showCurrentProgram(MainActivity activity) {
        // The dialog opens only while the program info panel is visible. It then needs selectedEpg
        // and a non-null selectedChannel, whose name and icon are read directly.
        if (activity.binding.programInfo.getVisibility() == View.VISIBLE) {
            ChannelsViewModel viewModel = activity.viewModel;
            Epg epg = viewModel.selectedEpg;
            Channel channel = viewModel.selectedChannel;
            DialogUtils.showEpgDetails(activity, epg, channel.name, channel.stream_icon);
        }
    }

    public final void openGuide(boolean isInternet) {
        Intent intent = new Intent(this, GuideActivity.class);
        // The home guide opens on every call while show_home_guide is true (the default is false),
        // and this method never clears that flag.
        if (!isInternet && AppPreferences.getInstance(this).preferences.getBoolean("show_home_guide", false)) {
            intent.putExtra("type", "General");
            startActivity(intent);
        } else if (isInternet && AppPreferences.getInstance(this).preferences.getBoolean("show_internet_guide", true)) {
            // GuideActivity receives the type string exactly as written here.
            intent.putExtra("type", "InternetTV ");
            AppPreferences.getInstance(this).preferences.edit().putBoolean("show_internet_guide", false).apply();
            startActivity(intent);
        }
    }

    public final void scheduleFocusAt(int position) {
        // The 50 ms delay lets the current layout and focus changes settle before DeferredAction
        // acts on the position.
        new Handler().postDelayed(new DeferredAction(this, position, 1), 50L);
    }

    public static void refreshNavigation(MainActivity activity) {
        // The movies screen is recognised by the visible heading text matching the current
        // language's movies heading; while it shows, this method changes nothing.
        boolean isMoviesSelected = activity.binding.headingText.getVisibility() == View.VISIBLE
                && TextUtils.equals(activity.binding.headingText.getText(), activity.viewModel.languageObservable.q.movies.heading);
        if (!isMoviesSelected) {
            if (activity.shouldShowSidebar()) {
                activity.applyMainConstraints();
            } else {
                // Without the sidebar, setting focusState to 1 is the view model's way of moving
                // navigation focus instead of changing the constraints.
                activity.viewModel.focusState.f(1);
            }
        }
    }

    // Cancels the pending loads from this row on and schedules this row's load,
    // after 750 ms unless the row was flagged for an immediate load.
    public static void scheduleRowLoad(MainActivity activity, int row, Runnable runnable) {
        // Example: scheduling row 1 flags rows 2 and 3 for delay, marks row 1 loaded, and runs g()
        // on the tasks in slots 1 to 3. It then stores a new task in slot 1 and clears row 1's
        // delay flag. A following call for row 2 then takes the 0 ms branch, because its flag is
        // still true.
        for (int i = row + 1; i < 4; i++) {
            activity.delayFlags.set(i, Boolean.TRUE);
        }
        // The loaded flag is set when the load is scheduled, before RowLoadAction has run.
        activity.loadedFlags.set(row, Boolean.TRUE);
        for (int i = row; i < 4; i++) {
            if (activity.pendingTasks[i] != null) {
                activity.pendingTasks[i].g();
            }
        }
        xd.a_2 delayed = new fe.d(DelayCallable.INSTANCE)
                .c(activity.delayFlags.get(row).booleanValue() ? 0L : 750L, TimeUnit.MILLISECONDS)
                .h(ue.a_2.c);
        // Replacing the slot here means the next call for this row or an earlier one reaches this
        // task through its slot.
        activity.pendingTasks[row] = new fe.e_2(delayed, wd.b_2.a()).f(new RowLoadAction(activity, runnable, row, 2), ce.a_2.e);
        // Resetting the flag means only one load per row uses the 0 ms delay after a lower row was
        // scheduled.
        activity.delayFlags.set(row, Boolean.FALSE);
    }

    // Down on a programme row: the row it leaves is remembered.
    public static void handleRowKey(MainActivity activity) {
        activity.lastFocusView = activity.focusedNavView;
    }

    // Ends the session: after log-out (false) or when the subscription has run out (true, which
    // the welcome screen tells), the token is dropped and the welcome screen replaces this one.
    public void setSubscriptionExpired(boolean expired) {
        // The access token is removed in both cases; promo_expired is written only for expiry and
        // is never cleared here.
        SharedPreferences.Editor editor = AppPreferences.getInstance(this).preferences.edit().remove("access_token");
        if (expired) {
            editor.putBoolean("promo_expired", true);
        }
        editor.apply();
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.putExtra("expired", expired);
        // NEW_TASK with CLEAR_TASK empties the task before the welcome screen starts, so Back
        // cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Channel / Playback helpers
    // ─────────────────────────────────────────────────────────────────────────

    public void playChannelList(List<Channel> allChannels, Channel selectedChannel, Epg epg, boolean fromInternetTv, boolean isRecording) {
        int section = viewModel.currentSection.q;
        // In sections 4 and 7 the list is filtered first. For example, three items with one Radio
        // among them leave two channels in the store.
        if (section != 4 && section != 7) {
            // The store must be filled before playChannel, which copies ChannelStore's list into
            // the player.
            ChannelStore.getInstance().channels = allChannels;
            playChannel(selectedChannel, epg, fromInternetTv, isRecording);
        } else {
            // fromInternetTv is not passed to PendingPlayRunnable on this path.
            PendingPlayRunnable pendingPlay = new PendingPlayRunnable(this, selectedChannel, epg, isRecording);
            ArrayList<Channel> playable = new ArrayList<>();
            for (Channel item : allChannels) {
                if (!(item instanceof Radio)) {
                    playable.add(item);
                }
            }
            ChannelStore.getInstance().channels = playable;
            // The runnable runs right away on this thread, after the filtered list is stored.
            pendingPlay.run();
        }
    }

    public void playChannel(Channel channel, Epg epg, boolean fromChannelsList, boolean isRecording) {
        // Mode 2 means the channel was started from a channel list and mode 1 means it was not;
        // onBackPressed and onKeyDown branch on these two values.
        viewModel.screenMode.f(fromChannelsList ? 2 : 1);
        PlayerFragment fragment = playerFragment;
        boolean showControls = !fromChannelsList;
        fragment.viewModel.currentChannel = channel;
        // On a TV device a recording gets PlayerDelayedTask two seconds later, added to the player
        // view model's disposables.
        if (isRecording && Device.isTv(fragment.getActivity())) {
            fragment.viewModel.disposables.a(new fe.d(DelayCallable.INSTANCE).c(2L, TimeUnit.SECONDS)
                    .h(ue.a_2.c).d(wd.b_2.a()).e(new PlayerDelayedTask(fragment, 2)));
        }
        if (showControls) {
            fragment.binding.playerView.j();
            fragment.controllerBinding.layoutPlayerButtons.requestFocus();
        }
        // Direct callers of playChannel rely on ChannelStore already holding the list they want
        // played.
        fragment.viewModel.channels = ChannelStore.getInstance().channels;
        fragment.channelsAdapter.setItems(fragment.viewModel.channels);

        // Publish the channel list to the remote control
        ArenaApp application = (ArenaApp) fragment.getActivity().getApplication();
        List<Channel> channels = fragment.viewModel.channels;
        // The remote control list is rebuilt from the full player list on every call, with each
        // item's id, icon, number and name.
        ArrayList<ChannelRemote> remoteChannels = new ArrayList<>();
        for (Channel item : channels) {
            remoteChannels.add(new ChannelRemote(Long.valueOf(item.id), item.stream_icon, item.num, item.name));
        }
        application.remoteChannels = remoteChannels;
        application.publishRemoteChannels();

        PlayerViewModel playerViewModel = fragment.viewModel;
        playerViewModel.favoriteLiveData.setValue(playerViewModel.currentChannel.favorite);
        PlayerViewModel indexViewModel = fragment.viewModel;
        // The scan matches on id and does not stop early, so the last match wins. If no entry
        // matches, channelIndex keeps its previous value, which the up and down channel keys then
        // use.
        for (int i = 0; i < indexViewModel.channels.size(); i++) {
            if (indexViewModel.currentChannel.id == indexViewModel.channels.get(i).id) {
                indexViewModel.channelIndex = i;
            }
        }
        fragment.updateChannelInfo(fragment.viewModel.currentChannel);
        // A given programme is played and remembered as currentEpg with pendingSelection set;
        // otherwise the channel's live stream starts.
        if (epg != null) {
            fragment.playEpg(epg);
            PlayerViewModel epgViewModel = fragment.viewModel;
            epgViewModel.currentEpg = epg;
            epgViewModel.pendingSelection = true;
        } else {
            fragment.playCurrentChannel();
        }
        fragment.viewModel.loadEpgs();
        // The player's observers below are registered once, with the first channel played.
        if (fragment.viewModel.favoriteChannelLiveData.hasObservers()) return;
        fragment.viewModel.selectedEpgLiveData.observe(fragment, new PlayerEpgObserver(fragment, 2));
        fragment.viewModel.favoriteChannelLiveData.observe(fragment, new PlayerDataObserver(fragment, 3));
        fragment.viewModel.unfavoriteChannelLiveData.observe(fragment, new PlayerObserver(fragment, 3));
        ((ArenaApp) fragment.getActivity().getApplication()).remoteChannelRequest
                .observe(fragment.getViewLifecycleOwner(), new PlayerEpgObserver(fragment, 3));
        ((ArenaApp) fragment.getActivity().getApplication()).remotePlayRequest
                .observe(fragment.getViewLifecycleOwner(), new PlayerDataObserver(fragment, 4));
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Voice search
    // ─────────────────────────────────────────────────────────────────────────

    public final void handleVoiceSearch(Intent data, boolean isPlayer) {
        if (data == null) return;
        // Recognizer results are the candidate transcriptions; only the first is used as the
        // query, while all of them go into the analytics event name.
        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (results != null && !results.isEmpty()) {
            // Each result is followed by a space, so ["news", "new"] gives "news new " with a
            // trailing space.
            StringBuilder sb = new StringBuilder();
            for (String part : results) {
                sb.append(part).append(" ");
            }

            if (!isPlayer) {
                binding.editSearch.setText(results.get(0));
                viewModel.loadFilteredChannels(results.get(0));
            } else {
                PlayerFragment fragment = playerFragment;
                // For the player the query is lowercased and its spaces removed, so "Sport One"
                // becomes "sportone" before ChannelMatchTask gets it.
                String query = results.get(0).toLowerCase().replaceAll(" ", "");
                fragment.viewModel.disposables.a(new ke.e_2<>(new ChannelMatchTask(fragment, query, 0))
                        .i(ue.a_2.b)
                        .e(wd.b_2.a())
                        .c(SearchResultAction.INSTANCE)
                        .g(new PlayerDataObserver(fragment, 2), ce.a_2.e));
            }

            // The event is logged only when there was at least one result; null data or an empty
            // list returns without logging.
            String eventName = "voice_search " + sb.toString();
            FirebaseAnalytics.getInstance(this).a.b(null, eventName, null, false, true, null);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Permissions
    // ─────────────────────────────────────────────────────────────────────────

    public final void requestAudioPermission(boolean isInitialVoice) {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        // permissionHelper must already exist, since initSystem creates it and
        // requestAudioPermission builds its request on it.
        je.o_2 trigger = new je.o_2<>(oc.e_2.b);
        xd.k_2 source = new oc.c_2(permissionHelper, permissions).a(trigger);
        Objects.requireNonNull(source, "source is null");
        // The resulting subscription is added to viewModel.disposables; isInitialVoice is passed
        // on to PermissionResultConsumer.
        viewModel.disposables.a((source instanceof xd.j_2 ? (xd.j_2) source : new je.l_2<>(source))
                .j(new PermissionResultConsumer(this, isInitialVoice, 2), new MainEventObserver(this, 7), ce.a_2.c));
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Player state observer
    // ─────────────────────────────────────────────────────────────────────────

    public void observePlayerState() {
        // The guard relies on the radioEvent binding made at the end of this method, so the
        // callback and that binding are registered only on the first call.
        if (viewModel.radioEvent.hasObservers()) return;

        viewModel.radioPlaying.a(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback fires on every change of radioPlaying but acts only when it has
                // become true and the player fragment exists.
                if (viewModel.radioPlaying.q) {
                    if (playerFragment != null) {
                        ((y4.d) playerFragment.playerWrapper.x).a();
                    }
                }
            }
        });
        ObserverBinder.observeState(this, 5, viewModel.radioEvent, this);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Fragment helpers
    // ─────────────────────────────────────────────────────────────────────────

    public final void replaceFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, null);
        // commit schedules the transaction rather than running it at once, so fragmentShown is
        // already true before the new fragment is attached.
        transaction.commit();
        viewModel.fragmentShown.f(true);
    }

    public static void removeFragment(MainActivity activity) {
        // The flag is cleared before the removal, whether or not a fragment is in the container.
        activity.viewModel.fragmentShown.f(false);
        Fragment current = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (current != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(current);
            transaction.commit();
        }
        PlayerFragment playerFragment = activity.playerFragment;
        if (playerFragment != null) {
            // The TV player is reattached to the session connector; mediaSessionConnector is only
            // set between onStart and onStop, so this relies on being called while started.
            y4.o_2 player = playerFragment.playerWrapper.x;
            if (player != null) {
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
        // Every request code needs RESULT_OK, so a cancelled voice search or PIN screen is ignored
        // entirely, including the wrong-PIN message.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            // 6666 is voice search from the main screen and 7777 is voice search from inside the
            // player; they differ only in the isPlayer flag.
            case 6666 -> handleVoiceSearch(data, false);
            case 7777 -> handleVoiceSearch(data, true);
            case 4444 -> finish();
            case 4321 -> viewModel.handleConfirmation();
            case 3333 -> {
                if (data != null) {
                    // Both extras default to false, so a result without them counts as a wrong PIN
                    // that is not an exit, and the wrong-password message is shown.
                    boolean isPinCorrect = data.getBooleanExtra("password_correct", false);
                    boolean isExitRequest = data.getBooleanExtra("password_exit", false);
                    if (isPinCorrect) {
                        viewModel.pendingAction.run();
                    } else {
                        if (viewModel.currentSection.q == 0) {
                            // In section 0 a rejected PIN also posts restoreCategoryEvent, whether
                            // or not it was an exit.
                            viewModel.restoreCategoryEvent.setValue(null);
                        }
                        if (!isExitRequest) {
                            Utils.showMessage(this, viewModel.languageObservable.q.settings.parental.wrong_password);
                        }
                    }
                }
            }
            case 9999 -> viewModel.refreshEvent.setValue(null);

            case 5555 -> {
                // The logout request is built from the repository's API service and params and
                // mapped by RepositoryFunction; success goes to PendingActionRunnable and errors
                // to ResponseHandler.
                xd.n_2 request = viewModel.repository.apiService.logout(viewModel.repository.requestParams());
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

        // Mode 1 is the one playChannel sets when a channel is not started from a channel list.
        if (mode == 1) {
            PlayerFragment fragment = playerFragment;
            boolean closePlayer;
            // While playerView.e() is true, Back only calls d() and the player stays open; the
            // next Back then closes it.
            if (fragment.binding.playerView.e()) {
                fragment.binding.playerView.d();
                closePlayer = false;
            } else {
                closePlayer = true;
            }
            if (closePlayer) {
                // Closing switches to mode 2, posts true on Utils.playerEvent and hides the
                // overlay before focus is restored.
                viewModel.screenMode.f(2);
                Utils.playerEvent.setValue(Boolean.TRUE);
                if (playerFragment != null) {
                    playerFragment.binding.overlayView.setVisibility(View.INVISIBLE);
                }
                if (viewModel.currentSection.q == 0) {
                    homeFragment.binding.gridView.requestFocus();
                    viewModel.focusState.f(1);
                } else {
                    // Despite the name, this is the focusState value. 11 focuses the navigation
                    // list, anything above 11 focuses the menu, 1 to 4 focus grid value minus 1,
                    // and 5 to 10 focus the second grid. For example, 3 focuses the third grid and
                    // 7 the second.
                    int channelCount = viewModel.focusState.q;
                    if (channelCount == 11) {
                        binding.recyclerNavigation.requestFocus();
                    } else if (channelCount > 11) {
                        binding.menuContainer.requestFocus();
                    } else {
                        gridViews.get(channelCount <= 4 ? channelCount - 1 : 1).requestFocus();
                    }
                }
            }
        } else if (mode == 2) {
            // In mode 2 the first Back moves focus to the navigation list; a Back while focusState
            // is already 11 returns to mode 1.
            if (viewModel.focusState.q != 11) {
                binding.recyclerNavigation.requestFocus();
            } else {
                viewModel.screenMode.f(1);
                if (viewModel.radioPlaying.q) {
                    // The radio and TV player calls happen only when radio is playing and the
                    // radio fragment exists; the TV call also needs the player fragment.
                    if (radioFragment != null) {
                        ((y4.d) radioFragment.player.x).a();
                        if (playerFragment != null) {
                            ((y4.d) playerFragment.playerWrapper.x).h();
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("**com.arena**", "onKeyDown " + keyCode);

        // Back is routed to onBackPressed and always consumed, so the framework's default Back
        // handling never runs from this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Outside mode 1 only the channel up and down keys reach the player handling below; other
        // keys get the framework default.
        if (viewModel.screenMode.q != 1 && keyCode != KeyEvent.KEYCODE_CHANNEL_DOWN && keyCode != KeyEvent.KEYCODE_CHANNEL_UP) {
            return super.onKeyDown(keyCode, event);
        }

        PlayerFragment fragment = playerFragment;
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digits build up a channel number of up to four characters
            if (fragment.viewModel.infoText.q.length() <= 3) {
                if ("" != fragment.viewModel.statusText.q) {
                    fragment.viewModel.statusText.q = "";
                    fragment.viewModel.statusText.d();
                }
                fragment.viewModel.infoText.f(fragment.viewModel.infoText.q + (keyCode - KeyEvent.KEYCODE_0));
                // The pending runnable is removed and posted again on each digit, so it runs 2000
                // ms after the last digit, not the first.
                fragment.handler.removeCallbacks(fragment.numberInputRunnable);
                fragment.handler.postDelayed(fragment.numberInputRunnable, 2000);
            }
            return true;
        }

        // Channel stepping happens only while playerView.e() is false.
        if (!fragment.binding.playerView.e()) {
            if (KeyUtils.isDownKey(keyCode) || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
                PlayerViewModel playerViewModel = fragment.viewModel;
                // Down steps to the next index and wraps from the last back to 0. With ten
                // channels, index 9 goes to 0.
                if (playerViewModel.channelIndex < playerViewModel.channels.size() - 1) {
                    fragment.playChannel(fragment.viewModel.channelIndex + 1, false);
                    return true;
                }
                PlayerViewModel lastViewModel = fragment.viewModel;
                if (lastViewModel.channelIndex == lastViewModel.channels.size() - 1) {
                    fragment.playChannel(0, false);
                }
                return true;
            }
            if (KeyUtils.isUpKey(keyCode) || keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
                PlayerViewModel playerViewModel = fragment.viewModel;
                int index = playerViewModel.channelIndex;
                if (index > 0) {
                    fragment.playChannel(index - 1, false);
                    return true;
                }
                // Up steps to the previous index and wraps from 0 to the last; with ten channels,
                // index 0 goes to 9.
                if (index == 0) {
                    fragment.playChannel(playerViewModel.channels.size() - 1, false);
                }
                return true;
            }
        }
        // Up on the progress bar calls d() instead of being handled as a channel step.
        if (KeyUtils.isUpKey(keyCode) && fragment.controllerBinding.exoProgress.hasFocus()) {
            fragment.binding.playerView.d();
        } else if (!fragment.binding.playerView.e()) {
            fragment.binding.playerView.j();
            fragment.controllerBinding.layoutPlayerButtons.requestFocus();
            // The controls are shown and focused first, and Select then opens the channel list as
            // well.
            if (KeyUtils.isSelectKey(keyCode)) {
                fragment.showChannelList();
            }
            return true;
        }
        // Returning false leaves the key unhandled here without calling the superclass.
        return false;
    }

}
