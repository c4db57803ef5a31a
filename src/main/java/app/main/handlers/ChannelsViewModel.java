/*
 * Holds the state of the main TV screens and loads their data from the repository: the account and
 * language at construction, then channels, categories, EPG days, radios, movies, news filters and
 * M3U or internet channel lists on request. Each loader builds a request chain and hands its
 * outcome to handler objects, such as MainDataConsumer, MainResultConsumer and ResponseHandler,
 * which are told apart by a number tag. Most subscriptions go into disposables. The channel EPG
 * request and the delayed action each keep their own handle, which the next call replaces. The
 * paged loaders share pageIndex and maxPageIndex, so a caller resets both before starting a new
 * list, as refresh does. Category, country and channel selections are indexes into lists filled
 * earlier, and the methods that read them expect those lists to be loaded.
 */
package app.main.handlers;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obrizo.tv.dto.RequestAddInternetChannels;
import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Countries;
import com.obrizo.tv.models.model.Customer;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.LocalTv;
import com.obrizo.tv.models.model.MenuObject;
import com.obrizo.tv.models.model.M3uList;
import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.NewsFilter;
import com.obrizo.tv.models.model.NewsModel;
import com.obrizo.tv.models.model.PlayerGuide;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.SettingsLabels;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseSearch;

import base.BaseViewModel;
import data.LocalTvLoader;
import app.network.AppPreferences;
import helpers.RequestHelper;
import app.util.FunctionDispatcher;
import app.util.ModelFactory;
import mappers.TaggedConsumer;
import util.Device;
import util.LiveEvent;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rxutil.ResponseChains;

/**
 * Most public fields are bound by views or observed as LiveEvent. The methods below read the
 * selection fields (selectedIndex, selectedCategory, countryIndex, newsFilterIndex, pageIndex) as
 * they stand at call time, so callers set those first.
 */
public class ChannelsViewModel extends BaseViewModel {

    /**
     * Builds the starting state in this order: the event fields and isBusy, the search query and
     * settings labels, the account fields from the stored customer, a language request, the Sentry
     * user, a category load with the loading state shown, and last the device name.
     */
    public ChannelsViewModel(Application application) {
        super(application);
        objectEvent = new LiveEvent<>();
        moviesEvent = new LiveEvent<>();
        localTvEvent = new LiveEvent<>();
        isBusy = new ObservableBoolean();
        // searchQuery starts as the stored background_image preference, or as an empty string when
        // none is stored.
        this.searchQuery.set(repository.prefs.preferences.getString("background_image", ""));
        // Settings labels are set only when the base class already holds a language; otherwise
        // settingsLabels stays null here.
        Object language = this.languageObservable.get();
        if (language != null) {
            settingsLabels.set(((Language) language).settings);
        }
        AppPreferences prefs = repository.prefs;
        SharedPreferences preferences = prefs.preferences;
        // With no customer stored, an empty one fills the account fields and the Sentry user.
        Customer customer = new Customer();
        String customerJson = preferences.getString("customer", null);
        if (customerJson != null) {
            // A stored customer is parsed with the repository's Gson, so every account field set
            // below comes from that JSON.
            customer = prefs.gson.fromJson(customerJson, Customer.class);
        }
        this.userName.set(customer.username);
        this.userEmail.set(customer.email);
        this.expireDate.set(customer.expire_date);
        // The version label is a fixed string here, not read from the installed package.
        this.appVersion.set("V1.4.3");
        this.maxConnections.set(customer.max_connections_kozmetika);
        this.packageName.set(customer.package_name);
        // Languages are fetched through the repository and passed through
        // FunctionDispatcher.INSTANCE_4, ResponseHandler 2 and ModelFactory.INSTANCE_6, ending in
        // MainResultConsumer 1. The subscription is handed to disposables like those of the other
        // loaders.
        disposables.a(new je.q_2<>(new je.f_2<>(new ie.a_2<>(repository.getLanguages(), FunctionDispatcher.INSTANCE_4),
                new ResponseHandler(this, 2)), ModelFactory.INSTANCE_6)
                .j(new MainResultConsumer(this, 1), FunctionDispatcher.INSTANCE_3, ce.a_2.c));
        // Sentry reports carry the same customer, so with no stored customer they carry the empty
        // Customer's values, and the id goes in as a string.
        User user = new User();
        user.setUsername(customer.username);
        user.setEmail(customer.email);
        user.setId(String.valueOf(customer.id));
        Sentry.setUser(user);
        // Categories load at construction with the loading state shown, so this request starts as
        // soon as the view model exists.
        loadCategories(true);
        this.deviceName.set(Device.id());
    }

    /**
     * Starts at 11; this class never reads or changes it.
     */
    public ObservableInt pageSize = new ObservableInt(11);
    public List<String> selectedFilters = new ArrayList<>();

    /**
     * Paging cursor shared by loadNextChannelPage, loadNextMoviePage and
     * loadNextInternetChannelPage. Each of them increments it before requesting, so after a reset
     * to 0 the first request asks for page 1.
     */
    public int pageIndex = 0;
    /**
     * -1 means no last page is known, and every next-page call then requests. Once it holds a page
     * number, a call whose incremented pageIndex exceeds it sends nothing. For example, with max 3
     * and pageIndex 3 the call gives 4, which is skipped, yet pageIndex stays at 4.
     */
    public int maxPageIndex = -1;
    public ObservableField<String> searchQuery = new ObservableField<>();
    public LiveEvent<Object> objectEvent;
    public ObservableBoolean isRefreshing = new ObservableBoolean();
    public ObservableBoolean isLoadingMore = new ObservableBoolean();
    public ObservableBoolean hasError = new ObservableBoolean(false);
    public ObservableInt selectedCategoryIndex = new ObservableInt(0);
    public ObservableInt viewMode = new ObservableInt(0);
    public ObservableInt selectedEpgIndex = new ObservableInt(0);

    public LiveEvent<Long> categoryIdsEvent = new LiveEvent<>();
    public LiveEvent<Void> refreshEvent = new LiveEvent<>();

    public ObservableBoolean hasDescription = new ObservableBoolean();

    public ObservableBoolean isPlayerVisible = new ObservableBoolean();

    public LiveEvent<String> searchEvent = new LiveEvent<>();
    public List<TvChannel> allTvChannels = new ArrayList<>();

    /**
     * Channel lists keyed by category id. The list type is raw, so its entries are not checked at
     * compile time.
     */
    public Map<Long, List> channelsByCategory = new HashMap<>();
    public LiveEvent<List<TvChannelCategory>> categoriesEvent = new LiveEvent<>();
    public LiveEvent<List<String>> namesEvent = new LiveEvent<>();

    public LiveEvent<List<Channel>> channelsEvent = new LiveEvent<>();

    public Epg selectedEpg = new Epg();
    /**
     * Starts as an empty TvChannel, so it is not null before the first selectChannel.
     */
    public Channel selectedChannel = new TvChannel();
    public int selectedEpgDay = 0;
    public ObservableInt selectedPosition = new ObservableInt(0);
    public LiveEvent<List<Epg>> epgEvent = new LiveEvent<>();

    public TvChannelCategory selectedCategory = new TvChannelCategory();

    public List<List<Epg>> epgDays = new ArrayList<>();
    /**
     * Handle for the EPG request of the selected channel. selectChannel calls g on the old handle
     * before replacing it, and setProcessing also calls g on it. It is kept outside disposables.
     */
    public yd.c_2 channelDisposable;
    /**
     * Handle for the delayed action of scheduleRefresh. Each call first calls g on the previous
     * handle, so the field holds the newest schedule.
     */
    public yd.c_2 epgDisposable;

    public int epgPage = 0;

    public ObservableBoolean isLocalTv = new ObservableBoolean(false);
    public LiveEvent<List<LocalTv>> localTvEvent;
    public LiveEvent<Void> loadFinishedEvent = new LiveEvent<>();
    public LiveEvent<List<M3uList>> m3uEvent = new LiveEvent<>();
    public Runnable retryRunnable;
    public LiveEvent<Void> errorEvent = new LiveEvent<>();
    public LiveEvent<List<Movie>> moviesEvent;
    public ObservableBoolean isBusy;


    public ObservableField<String> movieQuery = new ObservableField<>("");
    public ObservableField<Movie> movie = new ObservableField<>();
    public ObservableField<String> radioQuery = new ObservableField<>("");
    public LiveEvent<List<Channel>> lockedChannelsEvent = new LiveEvent<>();
    public List<Channel> channelList = new ArrayList<>();

    public LiveEvent<List<Channel>> filteredChannelsEvent = new LiveEvent<>();
    public LiveEvent<Integer> countEvent = new LiveEvent<>();

    public ObservableInt selectedTab = new ObservableInt();
    public int selectedIndex = 0;
    public int pendingIndex = 0;

    public LiveEvent<List<Channel>> channelsResultEvent = new LiveEvent<>();
    public LiveEvent<Void> clearEvent = new LiveEvent<>();
    public LiveEvent<List<TvChannelCategory>> categoriesResult = new LiveEvent<>();
    public LiveEvent<List<TvChannelCategory>> categoryListEvent = new LiveEvent<>();
    public List<TvChannelCategory> categoryList = new ArrayList<>();


    public List<Countries> countryList = new ArrayList<>();
    public Countries currentCountry;

    public LiveEvent<List<Countries>> countriesEvent = new LiveEvent<>();

    public ObservableInt countryPage = new ObservableInt(0);

    public LiveEvent<Void> noChannelsEvent = new LiveEvent<>();

    public LiveEvent<Void> retryEvent = new LiveEvent<>();

    public LiveEvent<Void> reloadEvent = new LiveEvent<>();
    public LiveEvent<Void> nextPageEvent = new LiveEvent<>();

    public ObservableBoolean isLoadingEpg = new ObservableBoolean(false);



    public ObservableBoolean isLoadingChannels = new ObservableBoolean(false);



    public boolean isLoaded, isLastPage;
    public int maxPages;
    public int loadedPage;


    public LiveEvent<List<TvChannelCategory>> categoriesUpdate = new LiveEvent<>();
    public LiveEvent<Channel> m3uChannelEvent = new LiveEvent<>();

    public LiveEvent<Float> progressEvent = new LiveEvent<>();

    public ObservableBoolean isMovieLoading = new ObservableBoolean(false);
    public LiveEvent<Void> openGuideEvent = new LiveEvent<>();

    public LiveEvent<List<Countries>> countriesUpdate = new LiveEvent<>();

    public LiveEvent<List<Channel>> channelsUpdate = new LiveEvent<>();
    public List<Channel> favoriteChannels = new ArrayList<>();

    public LiveEvent<List<Channel>> radioChannelsEvent = new LiveEvent<>();

    public LiveEvent<List<TvChannelCategory>> categoriesFilterEvent = new LiveEvent<>();
    public int lastLoadedIndex = 0;

    /**
     * Asks the repository to put the channel in the category. The outcome goes to EventDropTask,
     * which gets the category and its id, or to MainDataConsumer 22. The observer is subscribed
     * before it is handed to disposables.
     */
    public void addChannelToCategory(long channelId, long categoryId, TvChannelCategory category) {
        ee.e_2 observer = new ee.e_2<>(new EventDropTask(this, category, categoryId), new MainDataConsumer(this, 22));
        repository.addChannelToCategory(channelId, categoryId).b(observer);
        disposables.a(observer);
    }

    public LiveEvent<Channel> channelSelectEvent = new LiveEvent<>();


    /**
     * Adds or removes the favourite according to the channel's current isFavorite value. This
     * method does not flip that flag itself; the consumers receive the channel and the category.
     */
    public void toggleFavorite(Channel channel, TvChannelCategory category) {
        // Only the id slot matching the channel's kind is filled, the rest stay empty.
        String radioId = "";
        String tvId = "";
        String internetId = "";
        String filmId = "";
        // The kind is checked in this order: a Radio, then a non-empty src (internet slot), then
        // internet_channel false (TV slot), and otherwise the film slot. For example, a TvChannel
        // with an empty src and internet_channel false fills only tvId.
        if (channel instanceof Radio) {
            radioId = String.valueOf(channel.id);
        } else if (channel.src != null && !channel.src.isEmpty()) {
            internetId = String.valueOf(channel.id);
        } else if (!channel.internet_channel) {
            tvId = String.valueOf(channel.id);
        } else {
            filmId = String.valueOf(channel.id);
        }
        if (channel.isFavorite.get()) {
            // The fourth id argument is always passed empty, both here and in the add branch
            // below.
            disposables.a(repository.removeFavorite(internetId, filmId, radioId, "", tvId)
                    .g(new EventRowMapper(this, channel, category), new ResponseHandler(this, 6)));
        } else {
            disposables.a(repository.addFavorite(internetId, filmId, radioId, "", tvId).g(new ChannelAddFavoriteConsumer(this, channel, category, 0), new MainResultConsumer(this, 4)));
        }
    }



    public ObservableField<String> searchText = new ObservableField<>();
    public ObservableBoolean isSearching = new ObservableBoolean();
    public LiveEvent<List<Radio>> radioEvent = new LiveEvent<>();
    public ObservableBoolean isRadioMode = new ObservableBoolean();
    /** Whether the radio player plays (the radio's PlayerListener sets it; the TV player pauses then). */
    public ObservableBoolean radioPlaying = new ObservableBoolean();
    /** A favourite radio removed in the favourites screen (EventRowMapper); the radio list drops it. */
    public LiveEvent<Channel> removedRadioEvent = new LiveEvent<>();
    public boolean playbackStarted;
    public boolean pendingRestore;

    public List<Radio> radioList = new ArrayList<>();

    public List<Channel> tvChannelList = new ArrayList<>();
    public List<Movie> movieList = new ArrayList<>();
    public LiveEvent<Channel> channelEvent = new LiveEvent<>();
    public LiveEvent<Channel> favoriteEvent = new LiveEvent<>();

    public ObservableField<Integer> selectedLabelId = new ObservableField<>();
    public ObservableField<SettingsLabels> settingsLabels = new ObservableField<>();
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> userEmail = new ObservableField<>();

    public ObservableField<String> expireDate = new ObservableField<>();
    public ObservableField<String> packageName = new ObservableField<>();
    public ObservableField<String> maxConnections = new ObservableField<>();
    public ObservableField<String> appVersion = new ObservableField<>();

    public ObservableField<String> subtitleText = new ObservableField<>();

    public ObservableField<String> deviceName = new ObservableField<>();

    public LiveEvent<Integer> errorCodeEvent = new LiveEvent<>();
    public LiveEvent<Void> shutdownEvent = new LiveEvent<>();


    public List<PlayerGuide> playerGuides = new ArrayList<>();
    public LiveEvent<List<String>> stringsEvent = new LiveEvent<>();

    public LiveEvent<List<PlayerGuide>> guidesEvent = new LiveEvent<>();
    public LiveEvent<Integer> indexEvent = new LiveEvent<>();

    public LiveEvent<List<CallCenterCountry>> callCenterEvent = new LiveEvent<>();
    public List<TvChannelCategory> allCategories = new ArrayList<>();

    public LiveEvent<List<String>> searchResultsEvent = new LiveEvent<>();

    public TvChannelCategory currentCategory = new TvChannelCategory();
    public LiveEvent<List<Channel>> channelsByCategoryEvent = new LiveEvent<>();

    public LiveEvent<Void> dataReadyEvent = new LiveEvent<>();
    public LiveEvent<Void> doneEvent = new LiveEvent<>();

    public List<Channel> channelCache = new ArrayList<>();
    public LiveEvent<Void> scrollEvent = new LiveEvent<>();

    public LiveEvent<Void> focusEvent = new LiveEvent<>();

    public Channel lastChannel = new TvChannel();
    public Runnable runnable;

    public ObservableInt lastTab = new ObservableInt();
    public int lastIndex = 0;

    public LiveEvent<Void> resetEvent = new LiveEvent<>();
    public boolean isFirstLoad = true;

    /**
     * processing is set only when its value differs. After that, disposables.d runs on every call
     * whatever the value, and so does channelDisposable.g when that handle is set. The loaders
     * call this method before adding their own subscription, so these calls happen before the new
     * request is handed over.
     */
    public void setProcessing(boolean value) {
        if (value != processing.get()) {
            processing.set(value);
        }
        disposables.d();
        if (channelDisposable != null) {
            channelDisposable.g();
        }
    }

    public ObservableField<String> filterText = new ObservableField<>();

    public ResponseSearch searchResponse = new ResponseSearch();

    public LiveEvent<List<NewsModel>> newsEvent = new LiveEvent<>();
    public List<Countries> countries = new ArrayList<>();
    public List<NewsFilter> newsFilters = new ArrayList<>();
    public LiveEvent<List<String>> nameEvent = new LiveEvent<>();
    public LiveEvent<List<String>> labelEvent = new LiveEvent<>();
    public int newsFilterIndex = 0;
    public int countryIndex = 0;

    /**
     * Requests every channel (empty sort, filter and category, epgs 0). ChannelsListConsumer
     * receives allLocked and showLoading, and MainDataConsumer 18 is the second handler.
     */
    public void loadChannels(boolean showLoading) {
        setProcessing(showLoading);
        RequestChannels channels = new RequestChannels();
        channels.sort = "";
        channels.filter = "";
        channels.category = "";
        channels.epgs = 0;
        List<Long> categoryIds = getCategoryIds();
        // category is always empty here, so hideLocked is true exactly when category ids are
        // stored.
        boolean hideLocked = (channels.category.isEmpty() || channels.filter.equals("2")) && !categoryIds.isEmpty();
        // allLocked compares the stored id count with the shown category count minus 4 when
        // picture-in-picture is supported, or minus 3 otherwise. For example, 14 categories on a
        // PiP device make it true at 10 stored ids. categoriesEvent must already hold a list;
        // refresh checks this before calling.
        boolean allLocked = channels.category.isEmpty() && categoryIds.size() == categoriesEvent.getValue().size() - (Device.isPipSupported(getApplication()) ? 4 : 3);
        xd.j_2 channelsObservable = repository.getChannels(channels).i(ue.a_2.c).e(ue.a_2.b).j().g(ModelFactory.INSTANCE_9, false, Integer.MAX_VALUE);
        // LockedChannelFilterAction gets hideLocked and is applied to the mapped channel stream.
        xd.n_2 channelsSingle = new je.f_2<>(channelsObservable, new LockedChannelFilterAction(hideLocked)).l().e(wd.b_2.a());
        ee.e_2 observer = new ee.e_2<>(new ChannelsListConsumer(this, allLocked, showLoading),
                new MainDataConsumer(this, 18));
        channelsSingle.b(observer);
        disposables.a(observer);
    }

    /**
     * With no stored category ids, the same list object comes back unfiltered. Otherwise a new
     * list holds the unlocked channels in their order, so [A, B locked, C] gives [A, C].
     */
    public final List<Channel> filterLockedChannels(List<Channel> channels) {
        if (getCategoryIds().isEmpty()) {
            return channels;
        } else {
            List<Channel> result = new ArrayList<>();
            for (Channel channel : channels) {
                if (!channel.locked) {
                    result.add(channel);
                }
            }
            return result;
        }
    }

    /**
     * Requests with epgs 2 and maps selectedCategory to the category and filter fields. Any earlier
     * filterText is cleared first.
     */
    public void searchChannels(String filter, String sort) {
        this.filterText.set("");
        RequestChannels channels = new RequestChannels();
        channels.sort = sort;
        channels.filter = filter;
        channels.epgs = 2;
        long id = this.selectedCategory.id;
        // The highest ids stand for virtual categories that are sent as filters.
        if ((int) id != 0) {
            switch ((int) id) {
                // The id is compared after a cast to int, so a long id is matched on its low 32
                // bits. Integer.MAX_VALUE replaces the caller's filter with "1", 2147483646 keeps
                // the caller's filter, and 2147483645 replaces it with "2"; none of the three
                // sends a category. Any other nonzero id is sent as the category, so 42 gives
                // "42".
                case Integer.MAX_VALUE:
                    channels.category = "";
                    channels.filter = "1";
                    break;
                case 2147483646:
                    channels.category = "";
                    break;
                case 2147483645:
                    channels.category = "";
                    channels.filter = "2";
                    break;
                default:
                    channels.category = String.valueOf(id);
                    break;
            }
        } else {
            channels.category = "";
        }
        List<Long> categoryIds = getCategoryIds();
        // Unlike loadChannels, hideLocked here ignores the filter: it is true when no category is
        // sent and ids are stored.
        boolean hideLocked = channels.category.isEmpty() && !categoryIds.isEmpty();
        // Here the count is compared with allCategories instead of the categoriesEvent list, using
        // the same offset of 4 or 3.
        boolean allLocked = categoryIds.size() == this.allCategories.size() - (Device.isPipSupported(getApplication()) ? 4 : 3);
        xd.j_2 channelsObservable = this.repository.getChannels(channels).i(ue.a_2.c).e(ue.a_2.b).j().g(FunctionDispatcher.INSTANCE_5, false, Integer.MAX_VALUE);
        xd.d channelsFlowable = new je.f_2<>(channelsObservable, new LockedChannelPredicate(hideLocked)).l().f(ModelFactory.INSTANCE_7).g(wd.b_2.a());
        // HomeChannelsConsumer receives allLocked and the request itself, and ResponseHandler 8 is
        // passed alongside it.
        ne.c_2 subscriber = new ne.c_2<>(new HomeChannelsConsumer(this, allLocked, channels), new ResponseHandler(this, 8), ce.a_2.c, ge.g_2.INSTANCE);
        channelsFlowable.j(subscriber);
        this.disposables.a(subscriber);
    }

    /**
     * Requests the next page of 100 channels for currentCountry, which must be set before the
     * call; see maxPageIndex for when the request is skipped. The handlers are MainResultConsumer
     * 19 and ResponseHandler 19.
     */
    public void loadNextChannelPage() {
        int i = this.pageIndex + 1;
        this.pageIndex = i;
        int max = this.maxPageIndex;
        if (max == -1 || i <= max) {
            setProcessing(true);
            this.disposables.a(this.repository.getM3uChannels(100, this.pageIndex, String.valueOf(this.currentCountry.id)).g(new MainResultConsumer(this, 19), new ResponseHandler(this, 19)));
        }
    }



    /**
     * Pages the same way as loadNextChannelPage, but for movies: 100 per page with an empty last
     * argument. isLoadingMore is cleared before the processing state is set.
     */
    public void loadNextMoviePage() {
        int i = this.pageIndex + 1;
        this.pageIndex = i;
        int max = this.maxPageIndex;
        if (max == -1 || i <= max) {
            this.isLoadingMore.set(false);
            setProcessing(true);
            this.disposables.a(ResponseChains.attach(this.repository, 7, this.repository.apiService.getMovies(this.repository.buildAuthHeader(), 100, this.pageIndex, "")).i(ue.a_2.c).e(wd.b_2.a()).g(new ResponseHandler(this, 7), new MainDataConsumer(this, 5)));
        }
    }

    /**
     * Local TV comes from LocalTvLoader instead of the repository and leaves processing alone. Its
     * handlers are ResponseHandler 1 and MainDataConsumer 1.
     */
    public void loadLocalTv() {
        this.disposables.a(LocalTvLoader.get(getApplication()).load().l(ue.a_2.c).g(wd.b_2.a()).i(new ResponseHandler(this, 1), new MainDataConsumer(this, 1)));
    }

    /**
     * The previous handle gets g first. Then a new chain with a 5-second TimeUnit argument is
     * built, ending in PendingActionRunnable 1, which is the same action handleConfirmation runs
     * at once.
     */
    public final void scheduleRefresh() {
        yd.c_2 disposable = this.epgDisposable;
        if (disposable != null) {
            disposable.g();
        }
        this.epgDisposable = new fe.d(app.tv.channels.DelayCallable.INSTANCE).c(5L, TimeUnit.SECONDS).h(ue.a_2.c).d(wd.b_2.a()).e(new PendingActionRunnable(this, 1));
    }

    /**
     * Calls disposables.d before requesting the EPG summary, as setProcessing does, but leaves
     * processing and channelDisposable unchanged. The handlers are MainResultConsumer 15 and
     * ResponseHandler 14.
     */
    public void refreshAll() {
        this.disposables.d();
        this.disposables.a(ResponseChains.attach(this.repository, 14, this.repository.apiService.getEpgSummary(this.repository.buildAuthHeader())).i(ue.a_2.c).e(wd.b_2.a()).g(new MainResultConsumer(this, 15), new ResponseHandler(this, 14)));
    }

    /**
     * Pages the same way as loadNextChannelPage, but with an empty country id. RequestHelper.load
     * gets tag 3, the request, MainDataConsumer 3 and disposables.
     */
    public void loadNextInternetChannelPage() {
        int i = this.pageIndex + 1;
        this.pageIndex = i;
        int max = this.maxPageIndex;
        if (max == -1 || i <= max) {
            this.isLoadingMore.set(false);
            setProcessing(true);
            RequestHelper.load(this, 3, this.repository.getM3uChannels(100, this.pageIndex, ""), new MainDataConsumer(this, 3), this.disposables);
        }
    }

    /**
     * Index 0 of countryIndex or newsFilterIndex sends "0". Any other index reads its list at
     * index minus one, so countryIndex 2 sends countries.get(1).id. Both lists must hold that many
     * entries.
     */
    public void loadRadios() {
        String countryId;
        int i = this.countryIndex;
        if (i == 0) {
            countryId = "0";
        } else {
            countryId = String.valueOf(this.countries.get(i - 1).id);
        }
        String filterId = this.newsFilterIndex == 0 ? "0" : String.valueOf(this.newsFilters.get(this.newsFilterIndex - 1).id);
        // processing is set directly instead of through setProcessing, so disposables.d is not
        // called here.
        this.processing.set(true);
        RequestHelper.load(this, 9, ResponseChains.attach(this.repository, 13, this.repository.apiService.getRadios(this.repository.buildAuthHeader(), countryId, filterId)).i(ue.a_2.c).e(wd.b_2.a()), new MainDataConsumer(this, 11), this.disposables);
    }


    /**
     * Index 0 sends a null id. Other indexes read countries at index minus one, as in
     * loadRadios.
     */
    public void loadNewsFilters() {
        Long id;
        if (this.countryIndex == 0) {
            id = null;
        } else {
            id = this.countries.get(this.countryIndex - 1).id;
        }
        RequestHelper.load(this, 6, ResponseChains.attach(this.repository, 12, this.repository.apiService.getNewsFilters(this.repository.buildAuthHeader(), id)).i(ue.a_2.c).e(wd.b_2.a()), new MainDataConsumer(this, 7), this.disposables);
    }

    /**
     * The channel is the one in channelList at selectedIndex, so that index must be in range. The
     * handlers are ResponseHandler 12 and MainDataConsumer 14.
     */
    public void loadChannelCategories() {
        disposables.a(repository.getChannelCategories(channelList.get(selectedIndex).id).g(new ResponseHandler(this, 12), new MainDataConsumer(this, 14)));
    }

    /**
     * A missing object, a null list and an empty list all give a fresh empty list. Otherwise the
     * list held by the stored object is returned as is.
     */
    public final List<Long> getCategoryIds() {
        CategoryIds categoryIds = this.repository.prefs.getCategoryIds();
        if (categoryIds == null || categoryIds.categoryIds == null || categoryIds.categoryIds.isEmpty()) {
            return new ArrayList<>();
        }
        return categoryIds.categoryIds;
    }

    /**
     * A category without a filter sends its id and an empty filter; a category with a filter sends
     * an empty id and the filter. For example, id 7 with filter null gives ("7", ""), and filter 3
     * gives ("", "3"). The request sent is getCategoryRadios.
     */
    public final void loadCategoryMovies() {
        this.isLoadingMore.set(false);
        setProcessing(true);
        String categoryId = "";
        String filter = this.selectedCategory.filter == null ? categoryId : String.valueOf(this.selectedCategory.filter);
        if (this.selectedCategory.filter == null) {
            categoryId = String.valueOf(this.selectedCategory.id);
        }
        RequestHelper.load(this, 12, ResponseChains.attach(this.repository, 12, this.repository.apiService.getCategoryRadios(this.repository.buildAuthHeader(), categoryId, filter)).i(ue.a_2.c).e(wd.b_2.a()), new MainDataConsumer(this, 13), this.disposables);
    }

    /**
     * Filters the last search response locally, with no request. Channels whose category_ids
     * contain the selected id as a string are kept in order, viewMode becomes 2, and channelsEvent
     * gets a new list. i indexes categoriesEvent, which must hold a list.
     */
    public final void selectCategory(int i) {
        this.selectedCategory = this.categoriesEvent.getValue().get(i);
        ArrayList<TvChannel> filtered = new ArrayList<>();
        Iterator<TvChannel> iterator = this.searchResponse.channels.iterator();
        while (iterator.hasNext()) {
            TvChannel channel = iterator.next();
            if (channel.category_ids.contains(String.valueOf(this.selectedCategory.id))) {
                filtered.add(channel);
            }
        }
        this.viewMode.set(2);
        this.channelsEvent.setValue(new ArrayList<>(filtered));
    }

    /**
     * The request sent is getUser, wrapped with the network ResponseHandler 3. UserLoadHandler
     * receives showLoading, and MainDataConsumer 0 is the second handler.
     */
    public void loadCategories(boolean showLoading) {
        xd.n_2 categoriesSingle = new ke.c_2<>(repository.apiService.getUser(repository.buildAuthHeader()), new app.network.ResponseHandler(repository, 3))
                .i(ue.a_2.c).e(wd.b_2.a());
        ee.e_2 observer = new ee.e_2<>(new UserLoadHandler(this, showLoading),
                new MainDataConsumer(this, 0));
        categoriesSingle.b(observer);
        disposables.a(observer);
    }

    /**
     * Works like addChannelToCategory, with RemoveChannelFromCategoryConsumer and ResponseHandler
     * 17 as its handlers.
     */
    public void removeChannelFromCategory(long channelId, long categoryId, TvChannelCategory category) {
        ee.e_2 observer = new ee.e_2<>(new RemoveChannelFromCategoryConsumer(this, category, categoryId), new ResponseHandler(this, 17));
        repository.removeChannelFromCategory(channelId, categoryId).b(observer);
        disposables.a(observer);
    }

    /** What the add-channels screen's second column lists: 0 genres, 1 countries, 2 none (search by name). */
    public ObservableInt filterType = new ObservableInt();
    /** Set while the M3U form should give the focus back to its name input. */
    public boolean restoreNameFocus;
    /** True while an add-channels search runs. */
    public LiveEvent<Boolean> statusEvent = new LiveEvent<>();

    /**
     * The internet channels with this name, genre or country (a null criterion is left out); the
     * results reach filteredChannelsEvent through MainDataConsumer 19.
     */
    public void loadChannels(String name, String genreId, String countryId) {
        // statusEvent is set false in both handlers before the result or error is passed on, so
        // observers see the search end first.
        statusEvent.setValue(true);
        MainDataConsumer results = new MainDataConsumer(this, 19);
        disposables.a(ResponseChains.attach(repository, 1, repository.apiService.search(repository.buildAuthHeader(), name, genreId, countryId))
                .i(ue.a_2.c).e(wd.b_2.a()).g(response -> {
                    statusEvent.setValue(false);
                    results.accept(response);
                }, error -> {
                    statusEvent.setValue(false);
                    handleError(error, true);
                }));
    }

    /** Removes the channel on the server; the add-channels screen clears its tick itself. */
    public void removeInternetChannel(String channelId) {
        removeInternetChannel(channelId, null);
    }

    /** The removed channel, the selected one of channelList, also leaves the list through m3uChannelEvent. */
    public void removeSelectedInternetChannel(String channelId) {
        // The channel is read from channelList now, so selectedIndex must be in range at call
        // time; later changes to the index do not change which channel is removed.
        removeInternetChannel(channelId, channelList.get(selectedIndex));
    }

    /**
     * On success, processing is cleared. When a channel is given, m3uChannelEvent fires before
     * that channel leaves channelList; with null, only the server side changes. MainResultConsumer
     * 17 is the second handler.
     */
    private void removeInternetChannel(String channelId, Channel channel) {
        disposables.a(ResponseChains.attach(repository, 1, repository.apiService.removeInternetChannel(repository.buildAuthHeader(), channelId))
                .i(ue.a_2.c).e(wd.b_2.a()).g(response -> {
                    processing.set(false);
                    if (channel != null) {
                        m3uChannelEvent.setValue(channel);
                        channelList.remove(channel);
                    }
                }, new MainResultConsumer(this, 17)));
    }

    /** Saves a new M3U list; MainDataConsumer 21 clears the form and reloads the lists. */
    public void addM3uList(String url, String name) {
        processing.set(true);
        disposables.a(ResponseChains.attach(repository, 1, repository.apiService.addM3uList(repository.buildAuthHeader(), name, url))
                .i(ue.a_2.c).e(wd.b_2.a()).g(new MainDataConsumer(this, 21), new MainDataConsumer(this, 20)));
    }

    /**
     * Sends a request that lists only this one id. TaggedConsumer 3 receives the id, and
     * MainResultConsumer 17 is the same second handler that removeInternetChannel uses.
     */
    public void addInternetChannel(String channelId) {
        RequestAddInternetChannels request = new RequestAddInternetChannels();
        request.channels_ids.add(channelId);
        disposables.a(ResponseChains.attach(repository, 1, repository.apiService.addInternetChannels(repository.buildAuthHeader(), request))
                .i(ue.a_2.c).e(wd.b_2.a()).g(new TaggedConsumer(this, channelId, 3), new MainResultConsumer(this, 17)));
    }

    /**
     * The stored category ids are read once, when the request is made, and passed to
     * TaggedConsumer 2. MainResultConsumer 0 is the second handler.
     */
    public void loadFilteredChannels(String query) {
        this.isLoadingMore.set(false);
        setProcessing(true);
        List<Long> categoryIds = getCategoryIds();
        this.disposables.a(ResponseChains.attach(this.repository, 3, this.repository.apiService.searchChannels(this.repository.buildAuthHeader(), query)).i(ue.a_2.c).e(wd.b_2.a()).g(new TaggedConsumer(this, categoryIds, 2), new MainResultConsumer(this, 0)));
    }

    /**
     * Uses the same search and MainDataConsumer 19 as loadChannels(name, genreId, countryId), but
     * calls disposables.d first and does not set statusEvent.
     */
    public void searchAll(String query, String category, String string) {
        this.disposables.d();
        RequestHelper.load(this, 18, ResponseChains.attach(this.repository, 1, this.repository.apiService.search(this.repository.buildAuthHeader(), query, category, string)).i(ue.a_2.c).e(wd.b_2.a()), new MainDataConsumer(this, 19), this.disposables);
    }

    /**
     * Reads the channel at index from channelsEvent, which must hold a list long enough, then
     * shows the player. Before the new EPG request starts, the previous channelDisposable gets g.
     * The new chain passes through ResponseHandler 10 and ModelFactory.INSTANCE_8 and ends in
     * MainResultConsumer 11 and ResponseHandler 11. It is stored in channelDisposable, not in
     * disposables.
     */
    public void selectChannel(int index) {
        long id = channelsEvent.getValue().get(index).id;
        selectedChannel = channelsEvent.getValue().get(index);
        isPlayerVisible.set(true);
        if (channelDisposable != null) {
            channelDisposable.g();
        }
        isLoadingMore.set(false);
        channelDisposable = ResponseChains.attach(repository, 15, repository.apiService.getChannelEpg(repository.buildAuthHeader(), id))
                .i(ue.a_2.c)
                .e(ue.a_2.b)
                .c(new ResponseHandler(this, 10))
                .f(ModelFactory.INSTANCE_8)
                .g(wd.b_2.a())
                .i(new MainResultConsumer(this, 11), new ResponseHandler(this, 11));
    }

    /**
     * position must be a valid index into epgDays; the list for the chosen day is published as it
     * is.
     */
    public void selectEpgDay(int position) {
        selectedEpgDay = position;
        epgEvent.setValue(epgDays.get(position));
    }

    /**
     * A missing list or a position past the end changes nothing, so selectedEpg and hasDescription
     * keep their old values. For example, position 5 on a 5-item list is ignored.
     */
    public void selectEpgItem(int position) {
        if (epgEvent.getValue() != null && position < epgEvent.getValue().size()) {
            selectedEpg = epgEvent.getValue().get(position);
            if (selectedEpg.description != null && !selectedEpg.description.isEmpty()) {
                hasDescription.set(true);
            } else {
                hasDescription.set(false);
            }
        }
    }

    /**
     * Starts at -1, which matches no section; refresh treats 2 as the internet TV section.
     */
    public ObservableInt currentSection = new ObservableInt(-1);
    public ObservableInt focusState = new ObservableInt();
    public ObservableInt screenState = new ObservableInt();
    public ObservableInt contentState = new ObservableInt();
    public ObservableInt internetScreenState = new ObservableInt();
    public ObservableInt secondaryScreenState = new ObservableInt();
    public ObservableInt menuLevel = new ObservableInt();
    public ObservableInt menuMode = new ObservableInt();
    public ObservableInt menuState = new ObservableInt();
    public ObservableInt addPageIndex = new ObservableInt();
    public ObservableInt layoutType = new ObservableInt();
    public ObservableInt screenMode = new ObservableInt();

    public ObservableBoolean emptyVisible = new ObservableBoolean();
    public ObservableBoolean contentVisible = new ObservableBoolean();
    public ObservableBoolean detailsVisible = new ObservableBoolean();
    public ObservableBoolean overlayVisible = new ObservableBoolean();
    public ObservableBoolean messageVisible = new ObservableBoolean();
    public ObservableBoolean progressVisible = new ObservableBoolean();
    public ObservableBoolean channelsEmpty = new ObservableBoolean();
    public ObservableBoolean internetChannelSelected = new ObservableBoolean();
    public ObservableBoolean expireWarningShown = new ObservableBoolean();

    public ObservableField<String> emptyLabel = new ObservableField<>("");
    public ObservableField<String> urlInput = new ObservableField<>("https://");
    public ObservableField<String> nameInput = new ObservableField<>("");

    public LiveEvent<String> emptyMessage = new LiveEvent<>();
    public LiveEvent<Boolean> logoutUser = new LiveEvent<>();
    public LiveEvent<Void> userReloadedEvent = new LiveEvent<>();
    public LiveEvent<Void> m3uListAdded = new LiveEvent<>();
    public LiveEvent<Integer> sectionFocus = new LiveEvent<>();
    public LiveEvent<Integer> settingsEvents = new LiveEvent<>();
    public LiveEvent<Object> homeSections = new LiveEvent<>();
    public LiveEvent<Object> homeUpdates = new LiveEvent<>();
    public LiveEvent<Object> channelUpdates = new LiveEvent<>();
    public LiveEvent<Object> favoritesSelection = new LiveEvent<>();
    public LiveEvent<Void> internetLoading = new LiveEvent<>();
    public LiveEvent<Void> internetFavorites = new LiveEvent<>();
    public LiveEvent<Object> internetDetails = new LiveEvent<>();
    public LiveEvent<Object> internetPreview = new LiveEvent<>();
    public LiveEvent<Object> internetSearch = new LiveEvent<>();
    public LiveEvent<Object> navigationEvent = new LiveEvent<>();
    public LiveEvent<Object> mainEvent = new LiveEvent<>();
    public LiveEvent<Object> internetTvEvent = new LiveEvent<>();
    public LiveEvent<Object> internetChannelClick = new LiveEvent<>();
    public LiveEvent<List<Channel>> fragmentData = new LiveEvent<>();
    public LiveEvent<Object> channelClickEvent = new LiveEvent<>();
    public LiveEvent<Object> restoreCategoryEvent = new LiveEvent<>();
    public LiveEvent<Object> exitGridEvent = new LiveEvent<>();
    public LiveEvent<Channel> settingsEvent = new LiveEvent<>();
    public ObservableBoolean fragmentShown = new ObservableBoolean();
    public ObservableBoolean focused = new ObservableBoolean();
    public ObservableInt gridCount = new ObservableInt();
    public boolean pendingFocusRestore;
    public Channel focusedChannel;
    public LiveEvent<List<String>> epgDatesData = new LiveEvent<>();
    public LiveEvent<List<Channel>> homeChannels = new LiveEvent<>();
    public LiveEvent<List<Channel>> internetChannels = new LiveEvent<>();
    public LiveEvent<List<Channel>> internetChannelsNextPage = new LiveEvent<>();
    public LiveEvent<List<Channel>> m3uChannels = new LiveEvent<>();
    public LiveEvent<List<Channel>> m3uChannelsNextPage = new LiveEvent<>();
    public LiveEvent<Channel> selectedInternetChannel = new LiveEvent<>();
    public LiveEvent<List<TvChannelCategory>> m3uChannelCategories = new LiveEvent<>();
    public LiveEvent<List<TvChannelCategory>> secondaryChannelCategories = new LiveEvent<>();

    public List<String> epgDates = new ArrayList<>();
    public int currentEpgIndex = 0;
    public int todayIndex = -1;
    public Epg currentEpg;
    public int scrollTarget = 0;
    public int selectedCategoryPosition = 0;
    public int pendingCategoryPosition = 0;
    public int listMode = 0;

    public List<Channel> homeChannelList = new ArrayList<>();
    public List<Channel> allInternetChannels = new ArrayList<>();
    public List<Channel> allM3uChannels = new ArrayList<>();
    public int selectedM3uChannelIndex = 0;
    public List<Channel> secondaryChannels = new ArrayList<>();
    public int secondaryChannelIndex = 0;
    public int selectedM3uListIndex = 0;
    public M3uList selectedM3uList;
    public List<TvChannelCategory> internetCategories = new ArrayList<>();
    public List<Radio> favoriteRadios = new ArrayList<>();
    public List<Movie> favoriteVods = new ArrayList<>();
    public List<Channel> playlist = new ArrayList<>();

    public boolean forceReload;
    public boolean categoryFocused;
    public boolean suppressFocus;
    public Runnable pendingAction;

    /**
     * Favourite channels take their observable flag from the plain one, and locked channels are
     * left out while category ids are stored.
     */
    public List<Channel> prepareChannels(ArrayList<TvChannel> channels) {
        for (TvChannel channel : channels) {
            channel.isFavorite.f(channel.favorite);
        }
        // The channels are first copied into a new list, so the caller's own list is never the one
        // returned, even when no ids are stored.
        return filterLockedChannels(new ArrayList<Channel>(channels));
    }

    /**
     * Reloads the list that the current section shows, so it follows a changed favourite: internet TV
     * its channels or M3U movies from the first page, as their entry loads them; elsewhere the channels,
     * without showing them, so channelsByCategory follows. Before any categories are shown there is
     * nothing indexed to follow.
     */
    public void refresh() {
        if (currentSection.q == 2) {
            // Both paging fields are reset, so the next-page call below asks for page 1 with no
            // known limit.
            pageIndex = 0;
            maxPageIndex = -1;
            channelList.clear();
            // This is a reference comparison. When channelList is the same object as
            // allInternetChannels, the clear above has emptied that list too, and internet
            // channels reload; otherwise movies reload.
            if (channelList == allInternetChannels) {
                loadNextInternetChannelPage();
            } else {
                loadNextMoviePage();
            }
        } else if (categoriesEvent.getValue() != null) {
            loadChannels(false);
        }
    }

    /**
     * A country change resets countryIndex, so the reload sends "0" together with the current news
     * filter index.
     */
    public void applyNewsCountries() {
        this.countryIndex = 0;
        loadRadios();
    }

    /**
     * Reloads with both indexes as they currently are.
     */
    public void applyNewsFilters() {
        loadRadios();
    }

    /**
     * Without showLoading, setProcessing is not called, so neither disposables.d nor
     * channelDisposable.g runs. The handlers are ResponseHandler 13 and MainResultConsumer 13.
     */
    public void loadM3uLists(boolean showLoading) {
        if (showLoading) {
            setProcessing(true);
        }
        this.disposables.a(ResponseChains.attach(this.repository, 16, this.repository.apiService.getM3uLists(this.repository.buildAuthHeader())).i(ue.a_2.c).e(wd.b_2.a()).g(new ResponseHandler(this, 13), new MainResultConsumer(this, 13)));
    }


    /**
     * A confirmation dialog was answered OK: the action waiting for it runs once.
     */
    public void handleConfirmation() {
        // Runs PendingActionRunnable 1 at once on the calling thread; this is the action
        // scheduleRefresh delays by five seconds. epgDisposable is left unchanged.
        new PendingActionRunnable(this, 1).run();
    }
}
