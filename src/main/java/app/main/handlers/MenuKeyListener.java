/*
 * Handles remote keys on one navigation menu item. When a right or select key picks a new section,
 * it tears down the activity's current content and builds the content for that section. The
 * activity's isLargeScreen flag gates this: ItemScaleListener clears it on each selection, the
 * first right or select key after that opens the section and sets the flag again, and later keys
 * only move focus. The switch clears the grids, calls the pending tasks and disposables, resets
 * view-model flags, resizes the recyclers and rewires constraints. It then loads data, binds
 * observers and installs row selection listeners for the section.
 */
package app.main.handlers;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.leanback.widget.VerticalGridView;

import com.obrizo.tv.models.model.MenuObject;
import com.obrizo.tv.screens.main.MainActivity;
import com.planet_digital.tv.R;

import java.util.List;

import app.actions.ActionClickListener;
import adapters.BaseDataAdapter;
import app.binding.MenuItemBinding;
import app.clicks.ClickCallbacks;
import app.settings.SettingsPanelFragment;
import observers.ObserverBinder;
import util.ViewUtils;
import app.home.FocusListener;
import app.home.HomeFragment;
import app.internet.InternetChannelsFragment;
import helpers.RequestHelper;
import app.section.SectionFragment;
import util.Device;
import util.KeyUtils;

import rxutil.ResponseChains;

/**
 * One instance is created per bind by MenuAdapter, holding that adapter, the bound MenuObject and
 * its binding.
 */
public final class MenuKeyListener implements View.OnKeyListener {
    /**
     * The adapter gives access to the activity whose view model, grids and binding are changed
     * here.
     */
    public final MenuAdapter adapter;
    /**
     * menuItem.key is compared with currentSection and passed to it on a switch.
     */
    public final MenuObject menuItem;

    /**
     * The binding is used only for key 12, whose select key clicks binding.t.
     */
    public final MenuItemBinding binding;

    public MenuKeyListener(MenuAdapter adapter, MenuObject menuObject, MenuItemBinding menuBinding) {
        this.adapter = adapter;
        this.menuItem = menuObject;
        this.binding = menuBinding;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        MenuAdapter adapter = this.adapter;
        MenuObject menuObject = this.menuItem;
        MenuItemBinding menuBinding = this.binding;
        // Any action but ACTION_DOWN reaches the final return true, so key-up events are always
        // consumed here.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Key 12 handles its own keys: select clicks the item's view and is consumed, while
            // right refreshes the navigation and returns false so focus can still move. Other keys
            // fall through to the checks below.
            if (menuObject.key == 12) {
                if (KeyUtils.isSelectKey(keyCode)) {
                    menuBinding.t.performClick();
                    return true;
                } else if (KeyUtils.isRightKey(keyCode)) {
                    MainActivity.refreshNavigation(adapter.activity);
                    return false;
                }
            }
            // Only a right or select key while isLargeScreen is false reaches the section switch.
            // With the flag set, or for any other key, the only work is refreshing navigation on
            // right, and the event is not consumed.
            if (adapter.activity.isLargeScreen || (!KeyUtils.isRightKey(keyCode) && !KeyUtils.isSelectKey(keyCode))) {
                if (KeyUtils.isRightKey(keyCode)) {
                    MainActivity.refreshNavigation(adapter.activity);
                }
            } else {
                MainActivity mainActivity2 = adapter.activity;
                ChannelsViewModel channelsViewModel = mainActivity2.viewModel;
                // The section is rebuilt only when the key differs from the current section or
                // forceReload is set. Pressing right again on the open section skips to the branch
                // at the end that just sets isLargeScreen.
                if (channelsViewModel.currentSection.q != menuObject.key || channelsViewModel.forceReload) {
                    // removeFragment runs while currentSection still holds the old section, before
                    // the key is passed in.
                    MainActivity.removeFragment(mainActivity2);
                    adapter.activity.viewModel.currentSection.f(menuObject.key);
                    MainActivity mainActivity3 = adapter.activity;
                    // selectedOption is read back after the key is passed to currentSection, and
                    // the later switches read the same value.
                    int selectedOption = mainActivity3.viewModel.currentSection.q;
                    mainActivity3.sectionFragment = null;
                    mainActivity3.radioFragment = null;
                    mainActivity3.homeFragment = null;
                    // setOnChildViewHolderSelectedListener(null) clears every listener on each
                    // grid, including ones added with addOnChildViewHolderSelectedListener on an
                    // earlier switch, so listeners don't pile up across visits.
                    for (VerticalGridView verticalGridView : mainActivity3.gridViews) {
                        verticalGridView.setOnChildViewHolderSelectedListener(null);
                    }
                    // Content is made visible and selectedPosition is passed 0, so the new section
                    // does not open at the old index.
                    mainActivity3.viewModel.contentVisible.f(true);
                    mainActivity3.viewModel.selectedPosition.f(0);
                    ChannelsViewModel channelsViewModel2 = mainActivity3.viewModel;
                    int selectionIndex = channelsViewModel2.currentSection.q;
                    // contentState by section: 0 and 6 pass -1, 3, 5 and 7 pass 0, and every other
                    // key passes 1. For example, section 4 passes 1, and section 11 passes 1 here
                    // and then 0 again in its own case below.
                    if (selectionIndex != 0) {
                        if (selectionIndex == 3 || selectionIndex == 5) {
                            channelsViewModel2.contentState.f(0);
                        } else if (selectionIndex != 6) {
                            if (selectionIndex != 7) {
                                channelsViewModel2.contentState.f(1);
                            } else {
                                channelsViewModel2.contentState.f(0);
                            }
                        } else {
                            channelsViewModel2.contentState.f(-1);
                        }
                    } else {
                        channelsViewModel2.contentState.f(-1);
                    }
                    // The search bar stays hidden for every section except 7,
                    // which shows it in its own case.
                    if (mainActivity3.viewModel.currentSection.q != 7) {
                        mainActivity3.binding.layoutSearch.setVisibility(View.GONE);
                    }
                    // Assumes at least four grid views, since get(i3) throws otherwise. Each
                    // non-null adapter is emptied and redrawn, so the old section's rows disappear
                    // before new data arrives.
                    for (int i3 = 0; i3 < 4; i3++) {
                        BaseDataAdapter gridAdapter = (BaseDataAdapter) mainActivity3.gridViews.get(i3).getAdapter();
                        if (gridAdapter != null) {
                            gridAdapter.items.clear();
                            gridAdapter.notifyDataSetChanged();
                        }
                    }
                    // pendingTasks is indexed 0 to 3 and may hold nulls. g() is called on each
                    // filled slot, then d() on disposables and g() on channelDisposable, all
                    // before the section below adds its own requests to disposables.
                    for (int i4 = 0; i4 < 4; i4++) {
                        yd.c_2 pendingTask = mainActivity3.pendingTasks[i4];
                        if (pendingTask != null) {
                            pendingTask.g();
                        }
                    }
                    mainActivity3.viewModel.disposables.d();
                    yd.c_2 loadDisposable = mainActivity3.viewModel.channelDisposable;
                    if (loadDisposable != null) {
                        loadDisposable.g();
                    }
                    // The empty message, empty state, details and overlay are reset so none of the
                    // previous section's state shows; section 11 sets its own message again later.
                    mainActivity3.viewModel.emptyMessage.setValue("");
                    mainActivity3.viewModel.emptyVisible.f(false);
                    mainActivity3.viewModel.detailsVisible.f(false);
                    mainActivity3.viewModel.overlayVisible.f(false);
                    // Sections 1, 3, 4, 5 and 9 use the standard recycler widths, 2 and 8 the
                    // internet widths, and 7 the search widths. Sections 0, 6, 10, 11 and any
                    // other key leave the widths as they were.
                    switch (mainActivity3.viewModel.currentSection.q) {
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                        case 9:
                            ViewUtils.setWidth(mainActivity3, R.dimen.tv_recycler_third_width, mainActivity3.binding.recyclerThird);
                            ViewUtils.setWidth(mainActivity3, R.dimen.tv_recycler_first_width, mainActivity3.binding.recyclerFirst);
                            ViewUtils.setWidth(mainActivity3, R.dimen.tv_recycler_second_width, mainActivity3.binding.recyclerSecond);
                            break;
                        case 2:
                        case 8:
                            ViewUtils.setWidth(mainActivity3, R.dimen.tv_internet_recycler_first_width, mainActivity3.binding.recyclerFirst);
                            ViewUtils.setWidth(mainActivity3, R.dimen.tv_recycler_second_width, mainActivity3.binding.recyclerSecond);
                            ViewUtils.setWidth(mainActivity3, R.dimen.internet_channel_categories_recycler_width, mainActivity3.binding.recyclerThird);
                            break;
                        case 7:
                            ViewUtils.setWidth(mainActivity3, R.dimen.tv_recycler_third_width, mainActivity3.binding.recyclerThird);
                            ViewUtils.setWidth(mainActivity3, R.dimen.search_recycler_first_width, mainActivity3.binding.recyclerFirst);
                            ViewUtils.setWidth(mainActivity3, R.dimen.search_recycler_second_width, mainActivity3.binding.recyclerSecond);
                            break;
                    }
                    // The set is cloned from the current layout, so sections not listed keep the
                    // previous constraints.
                    // Sections 0, 1, 5, 6 and 7 stretch the fragment container to the parent's
                    // end. Section 2 places it between recycler_first and guideline_recycler_4.
                    // Sections 3, 4 and 9 place it between recycler_third and the guideline.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(mainActivity3.binding.container);
                    switch (mainActivity3.viewModel.currentSection.q) {
                        case 0:
                        case 1:
                        case 5:
                        case 6:
                        case 7:
                            constraintSet.connect(R.id.fragment_container, ConstraintSet.END, R.id.container, ConstraintSet.END);
                            break;
                        case 2:
                            constraintSet.connect(R.id.fragment_container, ConstraintSet.END, R.id.guideline_recycler_4, ConstraintSet.END);
                            constraintSet.connect(R.id.fragment_container, ConstraintSet.START, R.id.recycler_first, ConstraintSet.END, 0);
                            break;
                        case 3:
                        case 4:
                        case 9:
                            constraintSet.connect(R.id.fragment_container, ConstraintSet.END, R.id.guideline_recycler_4, ConstraintSet.END);
                            constraintSet.connect(R.id.fragment_container, ConstraintSet.START, R.id.recycler_third, ConstraintSet.END, 0);
                            break;
                    }
                    constraintSet.applyTo(mainActivity3.binding.container);
                    // INVISIBLE, so the button and panel keep their layout space.
                    mainActivity3.binding.actionButton.setVisibility(View.INVISIBLE);
                    mainActivity3.binding.infoPanel.setVisibility(View.INVISIBLE);
                    // Per-section setup. Observer bindings guarded by hasObservers are made on the
                    // first visit only, and the others on every visit. A key outside 0 to 11
                    // matches no case and gets only the shared listeners added after the switch.
                    switch (selectedOption) {
                        case 0:
                            if (!mainActivity3.viewModel.homeSections.hasObservers()) {
                                ObserverBinder.observe(mainActivity3, 11, mainActivity3.viewModel.homeSections, mainActivity3);
                                ObserverBinder.observeState(mainActivity3, 10, mainActivity3.viewModel.homeUpdates, mainActivity3);
                            }
                            // homeFragment was nulled above and is reassigned here, so it refers
                            // to the fragment just shown.
                            mainActivity3.replaceFragment(mainActivity3.homeFragment = new HomeFragment());
                            break;
                        case 1:
                            // Category ids are captured before the request and passed to
                            // CategoryResultConsumer with 1, while section 3 passes 0. An empty
                            // name is sent to getChannelCategoriesByName.
                            final ChannelsViewModel channelsModel = mainActivity3.viewModel;
                            channelsModel.setProcessing(true);
                            final List<Long> categoryIds = channelsModel.getCategoryIds();
                            channelsModel.disposables.a(channelsModel.repository.getChannelCategoriesByName("")
                                    .g(new CategoryResultConsumer(channelsModel, categoryIds, 1), new MainDataConsumer(channelsModel, 10)));
                            ObserverBinder.observe(mainActivity3, 5, mainActivity3.viewModel.channelUpdates, mainActivity3);
                            mainActivity3.binding.recyclerFourth.setOnChildViewHolderSelectedListener(new MainItemSelectedListener(mainActivity3));
                            mainActivity3.binding.recyclerThird.setOnChildViewHolderSelectedListener(new SecondRowSelectionListener(mainActivity3));
                            mainActivity3.binding.recyclerSecond.setOnChildViewHolderSelectedListener(new FirstRowSelectionListener(mainActivity3));
                            mainActivity3.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new ImageRowFocusListener(mainActivity3));
                            mainActivity3.setupRowListener();
                            break;
                        case 2:
                            // The twelve bindings below all share the sectionFocus check, so they
                            // and the action button listeners are made on the first visit to
                            // section 2 only.
                            mainActivity3.openGuide(true);
                            if (!mainActivity3.viewModel.sectionFocus.hasObservers()) {
                                ObserverBinder.observeState(mainActivity3, 6, mainActivity3.viewModel.sectionFocus, mainActivity3);
                                ObserverBinder.observe(mainActivity3, 8, mainActivity3.viewModel.secondaryChannelCategories, mainActivity3);
                                ObserverBinder.observeState(mainActivity3, 7, mainActivity3.viewModel.internetChannelsNextPage, mainActivity3);
                                ObserverBinder.observeEvent(mainActivity3, 9, mainActivity3.viewModel.internetChannels, mainActivity3);
                                ObserverBinder.observe(mainActivity3, 9, mainActivity3.viewModel.m3uEvent, mainActivity3);
                                ObserverBinder.observeState(mainActivity3, 8, mainActivity3.viewModel.progressEvent, mainActivity3);
                                ObserverBinder.observeEvent(mainActivity3, 10, mainActivity3.viewModel.m3uChannelEvent, mainActivity3);
                                ObserverBinder.observe(mainActivity3, 10, mainActivity3.viewModel.internetLoading, mainActivity3);
                                ObserverBinder.observeState(mainActivity3, 9, mainActivity3.viewModel.internetFavorites, mainActivity3);
                                ObserverBinder.observeEvent(mainActivity3, 11, mainActivity3.viewModel.internetDetails, mainActivity3);
                                ObserverBinder.observeEvent(mainActivity3, 8, mainActivity3.viewModel.internetPreview, mainActivity3);
                                ObserverBinder.observe(mainActivity3, 7, mainActivity3.viewModel.internetSearch, mainActivity3);
                                mainActivity3.binding.actionButton.setOnClickListener(new MainClickHandler(mainActivity3, 0));
                                mainActivity3.binding.actionButton.setOnFocusChangeListener(new FocusListener(mainActivity3, 3));
                            }
                            ChannelsViewModel channelsViewModel3 = mainActivity3.viewModel;
                            // The category rows here come from the language strings, not from a
                            // request.
                            channelsViewModel3.categoriesEvent.setValue(channelsViewModel3.languageObservable.q.internet_channels.getCategories());
                            mainActivity3.binding.recyclerThird.setOnChildViewHolderSelectedListener(new InternetChannelRowListener(mainActivity3));
                            mainActivity3.binding.recyclerSecond.setOnChildViewHolderSelectedListener(new ContainerRowListener(mainActivity3));
                            mainActivity3.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new InternetTvEntrySelectionListener(mainActivity3));
                            break;
                        case 3:
                            mainActivity3.observePlayerState();
                            final ChannelsViewModel channelsModel2 = mainActivity3.viewModel;
                            channelsModel2.setProcessing(true);
                            final List<Long> categoryIds2 = channelsModel2.getCategoryIds();
                            // For radio categories, the request is built from the repository's api
                            // service and auth header and passed through ResponseChains.attach
                            // with 10. The category ids and the flag 0 then go to
                            // CategoryResultConsumer.
                            channelsModel2.disposables.a(ResponseChains.attach(channelsModel2.repository, 10,
                                    channelsModel2.repository.apiService.getRadioCategories(channelsModel2.repository.buildAuthHeader())).i(ue.a_2.c).e(wd.b_2.a())
                                    .g(new CategoryResultConsumer(channelsModel2, categoryIds2, 0), new MainDataConsumer(channelsModel2, 8)));
                            mainActivity3.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new SingleRowSelectListener(mainActivity3));
                            break;
                        case 4:
                            mainActivity3.observePlayerState();
                            ChannelsViewModel channelsModel3 = mainActivity3.viewModel;
                            // emptyVisible is passed false again before loading favorites, and the
                            // request goes through RequestHelper.load with the disposables that
                            // were passed to d() above.
                            channelsModel3.emptyVisible.f(false);
                            channelsModel3.setProcessing(true);
                            yd.b_2 disposables = channelsModel3.disposables;
                            RequestHelper.load(channelsModel3, 7,
                                    ResponseChains.attach(channelsModel3.repository, 13,
                                            channelsModel3.repository.apiService.fetchFavorites(channelsModel3.repository.buildAuthHeader())).i(ue.a_2.c)
                                            .e(wd.b_2.a()), new MainDataConsumer(channelsModel3, 9), disposables);
                            ChannelsViewModel channelsModel5 = mainActivity3.viewModel;
                            channelsModel5.categoriesEvent.setValue(channelsModel5.languageObservable.q.favorites.getCategories());
                            // Like section 1, section 4 installs listeners on all four rows and
                            // then calls setupRowListener.
                            mainActivity3.binding.recyclerFourth.setOnChildViewHolderSelectedListener(new PosterRowSelectListener(mainActivity3));
                            mainActivity3.binding.recyclerThird.setOnChildViewHolderSelectedListener(new CardRowSelectListener(mainActivity3));
                            mainActivity3.binding.recyclerSecond.setOnChildViewHolderSelectedListener(new ChannelRowSelectListener(mainActivity3));
                            mainActivity3.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new ImageRowBindListener(mainActivity3));
                            mainActivity3.setupRowListener();
                            break;
                        case 5:
                            mainActivity3.viewModel.contentState.f(0);
                            // Unlike home and section 6, this fragment is not kept in a field, so
                            // sectionFragment, radioFragment and homeFragment all stay null.
                            mainActivity3.replaceFragment(new InternetChannelsFragment());
                            break;
                        case 6:
                            mainActivity3.replaceFragment(mainActivity3.sectionFragment = new SectionFragment());
                            break;
                        case 7:
                            mainActivity3.observePlayerState();
                            // A missing focus listener on the search field marks the first visit,
                            // so the search listeners and voice button text are set once, while
                            // the field's text is still cleared on every visit.
                            if (mainActivity3.binding.editSearch.getOnFocusChangeListener() == null) {
                                mainActivity3.binding.editSearch.setOnEditorActionListener(new SearchEditorActionListener(mainActivity3));
                                mainActivity3.binding.editSearch.setOnFocusChangeListener(new MainMenuFocusListener(mainActivity3, 1));
                                mainActivity3.binding.buttonVoiceSearch.setOnFocusChangeListener(new MainKeyboardFocusListener(mainActivity3, 0));
                                mainActivity3.binding.buttonVoiceSearch.setOnClickListener(new ClickCallbacks(mainActivity3, 3));
                                mainActivity3.binding.buttonVoiceSearch.setText(mainActivity3.viewModel.languageObservable.q.search.voice_search_btn);
                            }
                            mainActivity3.binding.editSearch.setText("");
                            // The voice icon and button are shown only when voice search is
                            // available.
                            mainActivity3.binding.voiceSearchIcon.setVisibility(Device.isVoiceSearchAvailable(mainActivity3) ? View.VISIBLE : View.INVISIBLE);
                            mainActivity3.binding.buttonVoiceSearch.setVisibility(Device.isVoiceSearchAvailable(mainActivity3) ? View.VISIBLE : View.INVISIBLE);
                            // layoutSearch is shown here after being hidden above for every other
                            // section.
                            mainActivity3.binding.layoutSearch.setVisibility(View.VISIBLE);
                            mainActivity3.binding.recyclerFourth.setOnChildViewHolderSelectedListener(new GuideRowSelectListener(mainActivity3));
                            mainActivity3.binding.recyclerThird.setOnChildViewHolderSelectedListener(new CategoryScrollListener(mainActivity3));
                            mainActivity3.binding.recyclerSecond.setOnChildViewHolderSelectedListener(new ChildSelectListener(mainActivity3));
                            mainActivity3.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new ItemSelectListener(mainActivity3));
                            // Handler() with no argument uses this thread's looper, so the focus
                            // request runs 50 ms later, after this key event has been handled.
                            new Handler().postDelayed(new MainFocusRequestRunnable(mainActivity3, 0), 50L);
                            mainActivity3.setupRowListener();
                            break;
                        case 8:
                            // stringsEvent is bound once, on the first visit to section 8.
                            if (!mainActivity3.viewModel.stringsEvent.hasObservers()) {
                                ObserverBinder.observe(mainActivity3, 6, mainActivity3.viewModel.stringsEvent, mainActivity3);
                            }
                            ChannelsViewModel channelsModel6 = mainActivity3.viewModel;
                            channelsModel6.processing.f(true);
                            yd.b_2 disposables2 = channelsModel6.disposables;
                            disposables2.a(ResponseChains.attach(channelsModel6.repository, 11,
                                    channelsModel6.repository.apiService.getGuides(channelsModel6.repository.buildAuthHeader())).i(ue.a_2.c).e(wd.b_2.a())
                                    .g(new MainResultConsumer(channelsModel6, 8), new ResponseHandler(channelsModel6, 9)));
                            mainActivity3.binding.recyclerSecond.setOnChildViewHolderSelectedListener(new NoOpRowSelectionListener(mainActivity3));
                            mainActivity3.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new ImageRowSelectionListener(mainActivity3));
                            break;
                        case 9:
                            // settingsEvents is bound once, and the panel fragment is not kept in
                            // a field.
                            if (!mainActivity3.viewModel.settingsEvents.hasObservers()) {
                                ObserverBinder.observeEvent(mainActivity3, 13, mainActivity3.viewModel.settingsEvents, mainActivity3);
                            }
                            mainActivity3.replaceFragment(new SettingsPanelFragment());
                            ChannelsViewModel channelsViewModel4 = mainActivity3.viewModel;
                            // Settings categories come from the language strings, as in sections 2
                            // and 4.
                            channelsViewModel4.categoriesEvent.setValue(channelsViewModel4.languageObservable.q.settings.getCategories());
                            mainActivity3.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new KeyedRowBindListener(mainActivity3));
                            new Handler().postDelayed(new MainFocusRunnable(mainActivity3, 1), 50L);
                            break;
                        case 10:
                            // Section 10 starts loadLocalTv and binds localTvEvent and the local
                            // TV button on each visit.
                            mainActivity3.viewModel.loadLocalTv();
                            mainActivity3.binding.buttonLocalTv.setOnClickListener(new ActionClickListener(mainActivity3, 3));
                            mainActivity3.binding.buttonLocalTv.setOnFocusChangeListener(new MainKeyboardFocusListener(mainActivity3, 1));
                            ObserverBinder.observeEvent(mainActivity3, 12, mainActivity3.viewModel.localTvEvent, mainActivity3);
                            mainActivity3.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new NoopRowSelectListener(mainActivity3));
                            break;
                        case 11:
                            // Section 11 loads nothing here: it passes 0 to contentState and shows
                            // the movies heading as the empty message, replacing the empty string
                            // set above.
                            mainActivity3.viewModel.contentState.f(0);
                            ChannelsViewModel channelsModel7 = mainActivity3.viewModel;
                            channelsModel7.emptyMessage.setValue(channelsModel7.languageObservable.q.movies.heading);
                            break;
                    }
                    // These use add rather than set, so they sit beside the listener the section
                    // just installed. Placed before the switch, they would have been cleared by a
                    // set call there.
                    mainActivity3.binding.recyclerFirst.addOnChildViewHolderSelectedListener(new ChannelRowAdapter(mainActivity3));
                    // Covers every grid except the first and last: with five grids, indices 1, 2
                    // and 3 each get a RowSelectionListener carrying its index.
                    for (int i6 = 1; i6 < mainActivity3.gridViews.size() - 1; i6++) {
                        mainActivity3.gridViews.get(i6).addOnChildViewHolderSelectedListener(new RowSelectionListener(mainActivity3, i6));
                    }
                    // Set only after a full switch, so repeated right or select keys now only move
                    // focus until ItemScaleListener clears the flag again.
                    adapter.activity.isLargeScreen = true;
                    return true;
                }
                // Same section without forceReload: nothing is rebuilt, the flag is set and right
                // still refreshes navigation, leaving the event unconsumed.
                MainActivity mainActivity4 = adapter.activity;
                mainActivity4.isLargeScreen = true;
                if (KeyUtils.isRightKey(keyCode)) {
                    MainActivity.refreshNavigation(adapter.activity);
                }
            }
            // Reached for every key-down not handled above, so the view's default focus handling
            // still runs.
            return false;
        }
        return true;
    }
}
