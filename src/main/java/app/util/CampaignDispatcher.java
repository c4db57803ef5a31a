/*
 * Adapts one target object to many callback interfaces at once. The constructor stores a target
 * and an integer kind, and each interface method casts the target to the type that the kind
 * implies and does one job. The jobs are screen updates from observed values, error forwarding to
 * view models, task results passed on, the campaign fetch chain built per trigger, impression
 * logging for shown content, and filter predicates. The two final fields are the only state, so
 * the one rule is that each kind must be paired with a target of the matching type.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.ArrayAdapter;

import app.main.handlers.ChannelAdapter;
import browse.BrowseDispatcher;
import base.BaseViewModel;
import countries.CountriesFragment;
import app.tasks.DelayedFragmentTask;
import app.welcome.CallCenterCountryAdapter;
import app.internet.InternetChannelsFragment;
import parental.CategorySelectedListener;
import parental.ParentalCategoryFragment;
import app.network.AppPreferences;
import radio.ui.RadioFragment;
import status.StatusHolder;
import util.Utils;

import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.parental_categories.ParentalCategoriesPopActivity;
import com.obrizo.tv.screens.player.GuidePlayerActivity;
import com.obrizo.tv.screens.splash_screen.SplashScreenActivity;
import com.obrizo.tv.screens.tv.TvActivity;
import com.obrizo.tv.screens.verification_pin.VerificationPinActivity;
import com.obrizo.tv.screens.weather.WeatherViewModel;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.planet_digital.tv.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import qb.b0_2;

import y4.s0_2;
import y4.z0_2;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour of each interface method.
 */
public final class CampaignDispatcher
        implements androidx.arch.core.util.Function,
        androidx.lifecycle.Observer,
        ae.b_2,
        ae.d,
        v4.b_2.a_2,
        y4.y_2.e_2,
        a7.o_2.a_2,
        d6.u_2.a_2,
        vb.a_2.a_3,
        n8.a_2,
        ed.a_2,
        ed.c_2,
        ed.d,
        q9.m
{
    /**
     * Picks the branch inside each switching method; a kind that no case lists falls into that
     * method's default branch, which has its own cast, so an unexpected value shows up as a
     * ClassCastException only when the callback fires.
     */
    public final int kind;

    /**
     * The object each branch casts; construction checks nothing, so a mismatch with kind surfaces
     * only when the callback runs.
     */
    public final Object target;

    public CampaignDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object listener) {
        // Kind 20 passes the target to o; every other kind casts it for g, so a kind-20 target
        // given to another kind fails at the cast.
        switch (kind) {
            case 20:
                ((s0_2.d) listener).o((t5.a_2) target);
                break;
            default:
                ((s0_2.d) listener).g((b7.p_2) target);
                break;
        }
    }

    /**
     * Builds a lazy chain for one trigger and returns it; nothing here starts a fetch, so the
     * event must be a String trigger name and the target the stream manager.
     */
    @Override
    public Object apply(Object event) {
        b0_2 streamManager = (b0_2) target;
        String trigger = (String) event;
        qb.f_2 cacheClient = streamManager.c;
        qb.e_2 cacheReader = new qb.e_2(cacheClient);
        zc.h_2 cacheRead = new ld.i_2<>(cacheReader)
                .l(cacheClient.a.a(fc.e_2.C()).e(new fb.o_2(cacheClient, 1)));
        // Both cache stages are built on the same cacheClient, so the cache read and its follow-up
        // share one client.
        RxDispatcher cacheFallback = new RxDispatcher(cacheClient, 25);
        zc.h_2 cachedCampaigns = new ld.e_2<>(cacheRead, cacheFallback)
                .d(new ga.a_2(cacheClient, 0)).e(qb.n_2.r).d(qb.x.r).j(zc.h_2.f());
        // Used only on the cache path below, where it wraps the service fetch; the forced path has
        // no such step.
        ga.a_2 cacheWriter = new ga.a_2(streamManager, 2);
        ga.a_2 responseHandler = new ga.a_2(streamManager, 3);
        qb.y_2 triggerFilter = new qb.y_2(streamManager, trigger, 0);
        i5.b_2 mapper = i5.b_2.D;
        qb.z_2 campaignSelector = new qb.z_2(streamManager, trigger, responseHandler, triggerFilter, mapper);
        zc.h_2 impressions = streamManager.g.a().d(qb.x.s).c(fc.b_2.z()).j(zc.h_2.i(fc.b_2.z()));
        // The id task and the token task are each wrapped and then zipped, so the service fetch
        // gets both values together; if either source yields nothing, the zip yields nothing.
        n8.i_2<String> idTask = streamManager.m.a();
        RxDispatcher idSource = new RxDispatcher(idTask, 27);
        ld.c_2 idMaybe = new ld.c_2<>(idSource);
        n8.i_2<wb.h_2> tokenTask = streamManager.m.b(false);
        RxDispatcher tokenSource = new RxDispatcher(tokenTask, 27);
        ld.c_2 tokenMaybe = new ld.c_2<>(tokenSource);
        i5.b_2 combiner = i5.b_2.E;
        gd.a_2.a_3 zipper = new gd.a_2.a_3<>(combiner);
        zc.k_2[] sources = {idMaybe, tokenMaybe};
        ld.w_2 zipped = new ld.w_2<>(sources, zipper);
        zc.o_2 scheduler = streamManager.f.a;
        // Fails fast with "scheduler is null" before any of the chain is wired, rather than later
        // when it is subscribed.
        Objects.requireNonNull(scheduler, "scheduler is null");
        ld.o_2 zippedOnScheduler = new ld.o_2<>(zipped, scheduler);
        // Combines the zipped id and token with the stream manager to form the service request
        // used by both paths.
        BrowseDispatcher serviceFetch = new BrowseDispatcher(streamManager, zippedOnScheduler, 14);
        qb.s0_2 deviceState = streamManager.k;
        zc.d completable;
        // When deviceState.c is set, only an "ON_FOREGROUND" trigger forces the service fetch;
        // otherwise deviceState.b decides. With c=true and trigger "ON_FOREGROUND" the service
        // path runs; with c=true and any other trigger the cache path runs even if b is true.
        if (deviceState.c ? trigger.equals("ON_FOREGROUND") : deviceState.b) {
            q7.a_2.h0(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                    Boolean.valueOf(streamManager.k.b), Boolean.valueOf(streamManager.k.c)));
            ld.h_2 serviceCampaigns = new ld.h_2<>(impressions, serviceFetch);
            ld.h_2 selected = new ld.h_2<>(serviceCampaigns, campaignSelector);
            // The cast through Object lets the compiler accept the instanceof check; if selected
            // is an hd.b_2 its a() result is used, otherwise it is wrapped in a new ld.u_2.
            completable = (Object) selected instanceof hd.b_2
                    ? ((hd.b_2) (Object) selected).a()
                    : new ld.u_2<>(selected);
        } else {
            q7.a_2.g0("Attempting to fetch campaigns using cache");
            // The service chain given to l also feeds cacheWriter here, so only this path writes
            // fetched campaigns through the stream manager.
            zc.h_2 campaigns = cachedCampaigns.l(new ld.h_2<>(impressions, serviceFetch).e(cacheWriter));
            ld.h_2 selected = new ld.h_2<>(campaigns, campaignSelector);
            completable = (Object) selected instanceof hd.b_2
                    ? ((hd.b_2) (Object) selected).a()
                    : new ld.u_2<>(selected);
        }
        return completable;
    }

    @Override
    public void onChanged(Object paramT) {
        // Kinds 0, 5, 8, 9, 10 and any other unlisted value reach the default branch and are
        // treated as a PIN screen.
        switch (kind) {
            case 1:
                ((StatusHolder) target).setStatus((Boolean) paramT);
                break;
            case 2:
                CountriesFragment countriesFragment = (CountriesFragment) target;
                List countries = (List) paramT;
                // Replaces the whole item list with each emission rather than merging.
                countriesFragment.adapter.setItems(countries);
                break;
            case 3:
                InternetChannelsFragment internetChannelsFragment =
                        (InternetChannelsFragment) target;
                List<Channel> internetChannels = (List<Channel>) paramT;
                internetChannelsFragment.adapter.setItems(internetChannels);
                internetChannelsFragment.binding.channelList.requestFocus();
                // The event is cleared only after the new items are set and focus is requested, so
                // that order matters for anything observing refreshEvent.
                internetChannelsFragment.viewModel.refreshEvent.setValue(null);
                break;
            case 4:
                ChannelAdapter channelAdapter = (ChannelAdapter) target;
                List items = (List) paramT;
                channelAdapter.setItems(items);
                break;
            case 6:
                ParentalCategoryFragment parentalFragment = (ParentalCategoryFragment) target;
                List categoryList = (List) paramT;
                // A new adapter and a new selection listener are built on every emission,
                // replacing the previous ones; getActivity must be non-null at that point.
                final ArrayAdapter miniParentalCatAdapter =
                        new ArrayAdapter<>(
                                parentalFragment.getActivity(), R.layout.spinner_main, categoryList);
                miniParentalCatAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                parentalFragment.binding.categorySpinner.setAdapter(miniParentalCatAdapter);
                parentalFragment.binding.categorySpinner.setOnItemSelectedListener(
                        new CategorySelectedListener(parentalFragment));
                break;
            case 7:
                // The emitted value is ignored; any emission shows the message and closes the
                // screen.
                ParentalCategoriesPopActivity popActivity = (ParentalCategoriesPopActivity) target;
                Utils.showMessage(popActivity, "Nothing to show");
                popActivity.finish();
                break;
            case 11:
                GuidePlayerActivity playerActivity = (GuidePlayerActivity) target;
                Boolean value1 = (Boolean) paramT;
                // Unboxing throws NullPointerException if a null Boolean is emitted; false leaves
                // the screen open.
                if (value1) {
                    playerActivity.finish();
                }
                break;
            case 12:
                final RadioFragment radioFragment = (RadioFragment) target;
                Channel removeChannel = (Channel) paramT;
                radioFragment.viewModel.favoriteRadios.remove(removeChannel);
                // The item at selectedIndex is removed before notifyItemRangeRemoved is called, so
                // selectedIndex must still index the removed row.
                radioFragment.adapter.items.remove(radioFragment.selectedIndex);
                radioFragment.adapter.notifyItemRangeRemoved(radioFragment.selectedIndex, 1);
                // After 200 ms a DelayedFragmentTask of kind 6 runs against the same fragment,
                // once this removal has been applied.
                new Handler().postDelayed(new DelayedFragmentTask(radioFragment, 6), 200);
                // Both the plain field and isFavorite are set, so code reading either sees the
                // radio as no longer a favourite.
                radioFragment.currentRadio.favorite = false;
                radioFragment.currentRadio.isFavorite.f(false);
                break;
            case 13:
                WelcomeActivity fragment = (WelcomeActivity) target;
                List<CallCenterCountry> favorites = (List<CallCenterCountry>) paramT;
                fragment.binding.callCenterList.setAdapter(
                        new CallCenterCountryAdapter(fragment, favorites, R.layout.rv_call_center_country_item));
                // Layout passes are frozen right after the adapter is set, so later data changes
                // in this list are not laid out until suppression is lifted.
                fragment.binding.callCenterList.suppressLayout(true);
                break;
            case 14:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                Integer integer = (Integer) paramT;
                // Status 0 and 2 both go to the welcome screen, 1 goes to the main screen, and any
                // other value only closes the splash; a null Integer throws on unboxing.
                switch (integer) {
                    case 0:
                    case 2:
                        Intent intent = new Intent(splashScreenActivity, WelcomeActivity.class);
                        // Tell the welcome screen whether the promo has expired
                        intent.putExtra("expired",
                                AppPreferences.getInstance(splashScreenActivity).preferences
                                        .getBoolean("promo_expired", false));

                        // Starting the next screen before finish keeps the splash out of the back
                        // stack.
                        splashScreenActivity.startActivity(intent);
                        splashScreenActivity.finish();
                        break;
                    case 1:
                        splashScreenActivity.startActivity(
                                new Intent(splashScreenActivity, MainActivity.class));
                        splashScreenActivity.finish();
                        break;
                    default:
                        splashScreenActivity.finish();
                }
                break;
            case 15:
                TvActivity tvActivity = (TvActivity) target;
                List tvChannels = (List) paramT;
                // Null and empty are handled alike: the setup screen opens only if a TV input is
                // found, and if none is found nothing happens.
                if (tvChannels == null
                        || tvChannels.isEmpty()) {
                    // No channels yet: open the input's setup screen
                    if (tvActivity.findTvInput()) {
                        // Request code 5555 is what the activity's result handling must match.
                        tvActivity.startActivityForResult(
                                tvActivity.tvInputInfo.createSetupIntent(), 5555);
                    }
                } else if (tvActivity.findTvInput()) {
                    // Tunes from viewModel.channels rather than the list passed in, so
                    // channelPosition must be in range for that list.
                    tvActivity.binding.tvView.tune(
                            tvActivity.tvInputInfo.getId(),
                            tvActivity.viewModel.channels.getValue().get(tvActivity.channelPosition).getUri());
                    // Shows info for the same entry that was just tuned, read again from
                    // viewModel.channels.
                    tvActivity.showChannelInfo(tvActivity.viewModel.channels.getValue().get(tvActivity.channelPosition));
                }
                break;
            default:
                VerificationPinActivity verificationPinActivity =
                        (VerificationPinActivity) target;
                // The emitted value is ignored; all four PIN fields are cleared and focus returns
                // to the first for a fresh entry.
                verificationPinActivity.binding.pin1.setText("");
                verificationPinActivity.binding.pin2.setText("");
                verificationPinActivity.binding.pin3.setText("");
                verificationPinActivity.binding.pin4.setText("");
                verificationPinActivity.binding.pin1.requestFocus();
                break;
        }
    }

    @Override
    public void e(Object error) {
        // Kinds 5, 9 and 10 forward to a BaseViewModel with flag true; every other kind goes to a
        // WeatherViewModel with flag false.
        switch (kind) {
            case 5:
                ((BaseViewModel) target).handleError((Throwable) error, true);
                break;
            case 9:
                ((BaseViewModel) target).handleError((Throwable) error, true);
                break;
            case 10:
                ((BaseViewModel) target).handleError((Throwable) error, true);
                break;
            default:
                ((WeatherViewModel) target).handleError((Throwable) error, false);
                break;
        }
    }

    @Override
    public Object get() {
        // Kind 0 hands back the stored target itself; any other kind builds a new x6.c_2 from the
        // Context on every call, so results are not shared.
        switch (kind) {
            case 0:
                return (z0_2) target;
            default:
                Context context = (Context) target;
                return new x6.c_2(context);
        }
    }

    @Override
    public Object h(n8.i_2 task) {
        switch (kind) {
            // Returns true only when the task succeeded, even if the report file then could not be
            // deleted; a failed task logs its exception from k() and returns false.
            case 24:
                boolean hasName = false;
                if (task.p()) {
                    la.w_2 reportWorkItem = (la.w_2) task.l();
                    y9.a_2 logger = y9.a_2.s;
                    logger.A(
                            new StringBuilder(
                                            "Crashlytics report successfully enqueued to DataTransport: ")
                                    .append(reportWorkItem.c())
                                    .toString());
                    File reportFile = reportWorkItem.b();
                    // The file is deleted right after a successful enqueue; a failed delete is
                    // only logged and does not change the result.
                    boolean deletedReportFile = reportFile.delete();
                    if (deletedReportFile) {
                        logger.A(
                                new StringBuilder("Deleted report file: ")
                                        .append(reportFile.getPath())
                                        .toString());
                    } else {
                        logger.M(
                                new StringBuilder("Crashlytics could not delete report file: ")
                                        .append(reportFile.getPath())
                                        .toString());
                    }
                    hasName = true;
                } else {
                    Log.w(
                            "FirebaseCrashlytics",
                            "Crashlytics report could not be enqueued to DataTransport",
                            task.k());
                }
                return hasName;
            default:
                // Copies the task outcome to the completion source: success passes l() to b,
                // failure passes k() to a; the return value is always null.
                n8.j_2 completionSource = (n8.j_2) target;
                if (task.p()) {
                    completionSource.b(task.l());
                } else {
                    Exception exception = task.k();
                    completionSource.a(exception);
                }
                return null;
        }
    }

    @Override
    public void i(vb.b_2 provider) {
        switch (kind) {
            // Kind 23 registers a listener on the newly available connector, trying the "clx"
            // origin first and "crash" second; any other kind stores the provided installations
            // value instead.
            case 23:
                ha.a_2 handler = (ha.a_2) target;
                y9.a_2 logger = y9.a_2.s;
                logger.A("AnalyticsConnector now available.");
                ca.a_2 analyticsConnector = (ca.a_2) provider.get();
                k1.o_2 timedBreadcrumbs = new k1.o_2(analyticsConnector, 6);
                ha.b_2 verboseAnalyticsConnectorListener = new ha.b_2();
                ca.a_2.a_3 analyticsConnectorHandle =
                        analyticsConnector.d("clx", verboseAnalyticsConnectorListener);
                if (analyticsConnectorHandle == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d(
                                "FirebaseCrashlytics",
                                "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                                null);
                    }
                    // Reached only when "clx" returned no handle; a handle from "crash" is kept
                    // and used below just like one from "clx".
                    analyticsConnectorHandle =
                            analyticsConnector.d(
                                    "crash", verboseAnalyticsConnectorListener);
                    if (analyticsConnectorHandle != null) {
                        Log.w(
                                "FirebaseCrashlytics",
                                "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                                null);
                    }
                }
                if (analyticsConnectorHandle != null) {
                    logger.A("Registered Firebase Analytics listener.");
                    c3.s_2 breadcrumbHandler = new c3.s_2(9);
                    ja.c_2 analyticsDeferredProxy =
                            new ja.c_2(
                                    timedBreadcrumbs, 500, TimeUnit.MILLISECONDS);
                    // Locking the handler makes the replay and the field swap one step, so no
                    // entry can be added to handler.d between them.
                    synchronized (handler) {
                        Iterator it = handler.d.iterator();
                        while (it.hasNext()) {
                            // Each entry already in handler.d is passed to the new breadcrumb
                            // handler before it is installed.
                            breadcrumbHandler.b((ka.a_2) it.next());
                        }
                        verboseAnalyticsConnectorListener.b = breadcrumbHandler;
                        verboseAnalyticsConnectorListener.a = analyticsDeferredProxy;
                        handler.c = breadcrumbHandler;
                        handler.b = analyticsDeferredProxy;
                    }
                } else {
                    logger.M(
                            "Could not register Firebase Analytics listener; a listener is already registered.");
                }
                break;
            default:
                bb.b_2 sessionIdentifierManager = (bb.b_2) target;
                ea.a_2 firebaseInstallationsApi = (ea.a_2) provider.get();
                // The value is stored before a is called on it, so anything reading c during that
                // call already sees it.
                sessionIdentifierManager.c.set(firebaseInstallationsApi);
                firebaseInstallationsApi.a(x6.d.x);
                break;
        }
    }

    @Override
    public void run() {
        qb.p_2 request = (qb.p_2) target;
        qb.e0_2 manager = request.f;
        ub.i_2 content = request.h;
        // When content.b.c is set, impression logging is skipped entirely, but the listeners below
        // are still notified.
        if (!content.b.c) {
            manager.c.a().g(new ListenerDispatcher(manager, content, 14));

            boolean countAsImpression = false;

            switch (content.a) {
                case CARD:
                    ub.f_2 cardContent = (ub.f_2) content;
                    // A card counts only when manager.b is false for both g and h; with b(g) false
                    // and b(h) true, landscape is true and portrait false, so the impression is
                    // not counted as a conversion.
                    boolean landscape = !manager.b(cardContent.g);
                    boolean portrait = !manager.b(cardContent.h);

                    if (landscape && portrait)
                        countAsImpression = true;

                    break;
                case MODAL:
                    countAsImpression = !manager.b(((ub.j_2) content).g);
                    break;
                case BANNER:
                    countAsImpression = !manager.b(((ub.c_2) content).g);
                    break;
                case IMAGE_ONLY:
                    countAsImpression = !manager.b(((ub.h_2) content).e);
                    break;
                default:
                    // Unknown message types are logged and left uncounted, yet the impression is
                    // still recorded below.
                    Log.e("FIAM.Headless",
                            "Unable to determine if impression should be counted as conversion.");
                    break;
            }

            // Records the impression event with the flag worked out above, which is false unless a
            // case set it.
            manager.c(content, "fiam_impression", countAsImpression);
        }
        // Every listener in manager.f.d is called on the qb.j_2.f executor, each through its own
        // dispatcher of kind 13, so they run off this thread and in no fixed order relative to
        // this method.
        for (final qb.j_2.f_2 listener : manager.f.d.values()) {
            qb.j_2.f.execute(
                    new RunnableDispatcher(listener, content, 13));
        }
    }

    @Override
    public boolean test(Object paramT) {
        switch (kind) {
            case 8:
                CategoryIds categoryIds = (CategoryIds) target;
                TvChannelCategory category = (TvChannelCategory) paramT;
                // Kind 8 keeps a category only if its id is absent from categoryIds; with ids {3,
                // 7}, a category of id 7 is rejected and one of id 5 kept.
                return !categoryIds.categoryIds.contains(category.id);
            default:
                String trigger = (String) target;
                ec.c_2 campaign = (ec.c_2) paramT;
                // For "ON_FOREGROUND", a campaign whose A() is true matches before its trigger
                // list is checked.
                if (trigger.equals("ON_FOREGROUND") && campaign.A()) {
                    return true;
                }
                for (fb.h_2 campaignTrigger : campaign.D()) {
                    // A trigger matches either by the string form of y() or by x().y(); the first
                    // match returns at once, and an empty trigger list yields false.
                    if (campaignTrigger.y().toString().equals(trigger)
                            || campaignTrigger.x().y().equals(trigger)) {
                        q7.a_2.g0(String.format("The event %s is contained in the list of triggers", trigger));
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public Object d() {
        // Ignores kind; the target must always be a u4.d here.
        return ((u4.d) target).o();
    }
}
