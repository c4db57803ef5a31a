/*
 * Bundles many unrelated one-method callbacks into one class: each instance carries two captured
 * operands, first and second, plus an integer type that the switching methods (accept, apply, run)
 * use to pick a body, while the other methods ignore type and read the operands one fixed way.
 * Callers build an instance with the operands that body expects, and every body casts them, so the
 * type and the operand classes must match the method that will be invoked. Bodies can chain: the
 * rate-limit path in apply creates a second instance of type 17, which falls into apply's default
 * branch to increment a counter. The fields are final and set only in the constructor.
 */
package app.dispatch;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import analytics.AnalyticsCollector;

import app.network.AppPreferences;

import eventstore.SqliteEventStore;

import immutable.FrozenCollection;
import immutable.FrozenList;

import inappmessaging.CacheAction;
import inappmessaging.DisplayCallbacks;
import inappmessaging.MessageStreamManager;
import inappmessaging.RateCounter;
import inappmessaging.RateLimitCheck;
import inappmessaging.RateLimitClient;
import inappmessaging.RateLimitRecord;
import inappmessaging.TestDeviceTracker;

import io.sentry.ITransaction;
import io.sentry.TransactionFinishedCallback;
import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import maybe.FlatMapMaybe;

import mediasource.TrackFormatGroup;

import messagemodel.DisplayedMessage;

import player.MediaFormat;
import player.MediaInfo;

import playerutil.Flags;
import playerutil.ListenerNotifier;
import playerutil.PlayerUtil;

import protolite.ProtoMap;
import protolite.ProtoMessage;

import reactive.MaybeStream;

import scheduling.EventUploader;

import single.JustSingle;
import single.MapSingle;

import tasks.SuccessListener;

import transport.EventContext;

final public class TaskDispatcher
		implements results.ResultHandler,
		v4.SyncGuard.CriticalSection,
		SqliteEventStore.StoreFunction,
		ListenerNotifier.ListenerEvent,
		ListenerNotifier.FlagsEvent,
		trackselection.DefaultSelector.TrackInfo.Factory,
		functions.ActionFn,
		functions.MapFn,
		SuccessListener,
		TransactionFinishedCallback {

	// Selects which of the merged callback bodies runs.
	public final int type;
	/**
	 * Captured operands whose classes depend on the method and type that will run; every body
	 * casts them, so a mismatched pair fails with ClassCastException only when the callback fires.
	 */
	public final Object first;
	public final Object second;

	/**
	 * Stores the operands as given without checks; a wrong combination surfaces only when a
	 * callback body runs.
	 */
	public TaskDispatcher(Object first, Object second, int type) {
		this.type = type;
		this.first = first;
		this.second = second;
	}

	/**
	 * Runs when a Sentry transaction finishes, handing the integration from first, the activity
	 * from second and the transaction to ActivityLifecycleIntegration.d; type is ignored.
	 */
	@Override
	public void execute(ITransaction iTransaction) {
		android.app.Activity activity = (Activity) second;
		ActivityLifecycleIntegration.d((ActivityLifecycleIntegration) first, activity, iTransaction);
	}

	/**
	 * obj is the listener, first is always the event time and second is the payload for the chosen
	 * type.
	 */
	@Override
	public void accept(Object obj) {

		switch (this.type) {

			case 3:
				MediaInfo arg = (MediaInfo) second;
				((analytics.PlaybackListener) obj).onMediaInfoChanged((analytics.PlaybackListener.EventTime) first, arg);
				return;

			case 4:
				player.DeviceDetails arg2 = (player.DeviceDetails) second;
				((analytics.PlaybackListener) obj).onDeviceDetailsChanged((analytics.PlaybackListener.EventTime) first, arg2);
				return;

			case 5:
				metadata.TimedMetadata arg3 = (metadata.TimedMetadata) second;
				((analytics.PlaybackListener) obj).onMetadata((analytics.PlaybackListener.EventTime) first, arg3);
				return;

			case 6:
				List arg4 = (List) second;
				((analytics.PlaybackListener) obj).onCues((analytics.PlaybackListener.EventTime) first, arg4);
				return;

			// Sends the same counters through two callbacks, video enabled first and decoder
			// enabled second.
			case 8:
				decoder.DecoderCounters arg5 = (decoder.DecoderCounters) second;
				analytics.PlaybackListener callback = (analytics.PlaybackListener) obj;
				callback.onVideoEnabled((analytics.PlaybackListener.EventTime) first, arg5);
				callback.onDecoderEnabled((analytics.PlaybackListener.EventTime) first, 2, arg5);
				return;

			// Every type other than 3, 4, 5, 6 and 8 lands here, so second must be an Exception
			// for any such instance.
			default:
				Exception exception = (Exception) second;
				((analytics.PlaybackListener) obj).onException((analytics.PlaybackListener.EventTime) first, exception);
		}
	}

	@Override
	public Object apply(Object obj) {

		switch (this.type) {

			// Yields FALSE when the context has no stored id; otherwise it asks whether any events
			// row references that id, reading only one row because of LIMIT 1.
			case 2: {
				SqliteEventStore store = (SqliteEventStore) first;
				EventContext context = (EventContext) second;
				SQLiteDatabase database = (SQLiteDatabase) obj;
				encoding.PayloadEncoding defaultEncoding = SqliteEventStore.DEFAULT_ENCODING;
				Long contextId = store.findContextId(database, context);
				return contextId == null ? Boolean.FALSE
						: (Boolean) SqliteEventStore.tryWithCursor(store.getDatabase()
						.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
						cursors.CursorFunctions.HAS_ROWS);
			}

			// With data collection disabled the fallback response is emitted at once and no fetch
			// is attempted.
			case 14: {
				MessageStreamManager dispatcher = (MessageStreamManager) first;
				MaybeStream maybe1 = (MaybeStream) second;
				campaignproto.ClientInfo firebaseInAppMessaging = (campaignproto.ClientInfo) obj;
				MaybeStream result;
				if (!dispatcher.dataCollection.isEnabled()) {
					logging.LogUtil.debug("Automatic data collection is disabled, not attempting campaign fetch from service.");
					campaignproto.CampaignsResponse response = MessageStreamManager.fallbackResponse();
					result = new maybe.JustMaybe<>(response);
				} else {
					// The input is filtered by the campaign filter and flat-mapped into a fetch
					// built by CallbackDispatcher type 12; an empty result becomes the fallback
					// response, which is then logged, handled, written to the campaign cache and
					// passed to the test-device tracker, in that order.
					trackselection.SharedLambdas filter = trackselection.SharedLambdas.CAMPAIGN_FILTER;
					Objects.requireNonNull(maybe1);
					maybe.FilterMaybe filtered = new maybe.FilterMaybe<>(maybe1, filter);
					CallbackDispatcher fetch = new CallbackDispatcher(dispatcher, firebaseInAppMessaging, 12);
					MaybeStream fetched = new FlatMapMaybe<>(filtered, fetch);
					campaignproto.CampaignsResponse fallback = MessageStreamManager.fallbackResponse();
					MaybeStream withFallback = fetched.switchIfEmpty(new maybe.JustMaybe<>(fallback))
							.doOnSuccess(inappmessaging.StreamLambdas.LOG_RESPONSE)
							.doOnSuccess(new analyticsproto.ResponseHandler(dispatcher, 4));
					inappmessaging.CampaignCache campaignCache = dispatcher.campaignCache;
					Objects.requireNonNull(campaignCache);
					MaybeStream cached = withFallback.doOnSuccess(new CacheAction(campaignCache, 1));
					TestDeviceTracker testDevice = dispatcher.testDevice;
					Objects.requireNonNull(testDevice);
					// Errors are logged and then swallowed by resuming with an empty stream, so
					// subscribers see no item rather than a failure.
					result = cached.doOnSuccess(new testdevice.TestDeviceAction(testDevice, 3))
							.doOnError(inappmessaging.ErrorLambdas.LOG_FAILURE)
							.onErrorResumeNext(MaybeStream.empty());
				}
				return result;
			}

			// Reads the counter stored under the limit key, or a new counter when absent; it is
			// kept only if the RateLimitCheck passes, otherwise a fresh counter replaces it, and
			// the survivor is incremented into the record by a type-17 instance and saved through
			// LimitSaver.
			case 16: {
				RateLimitClient limiter = (RateLimitClient) first;
				messagemodel.LimitSpec limit = (messagemodel.LimitSpec) second;
				RateLimitRecord record = (RateLimitRecord) obj;
				RateLimitRecord emptyRecord = RateLimitClient.EMPTY;
				Objects.requireNonNull(limiter);
				RateCounter counter = record.getOrDefault(limit.getKey(), limiter.newCounter());
				Objects.requireNonNull(counter, "The item is null");
				JustSingle current = new JustSingle<>(counter);
				RateLimitCheck check = new RateLimitCheck(limiter, limit, 1);
				single.FilterSingle valid = new single.FilterSingle<>(current, check);
				RateCounter fresh = limiter.newCounter();
				JustSingle freshSingle = new JustSingle<>(fresh);
				single.FallbackSingle counterOrFresh = new single.FallbackSingle<>(valid, freshSingle);
				TaskDispatcher increment = new TaskDispatcher(record, limit, 17);
				MapSingle updated = new MapSingle<>(counterOrFresh, increment);
				ratelimits.LimitSaver saver = new ratelimits.LimitSaver(limiter);
				return new single.CompletableFromSingle<>(updated, saver, false);
			}

			// Reached by the type-17 instance built in case 16: first is the record, second the
			// limit, obj the counter chosen there.
			default: {
				RateLimitRecord record = (RateLimitRecord) first;
				messagemodel.LimitSpec limit = (messagemodel.LimitSpec) second;
				RateCounter counter = (RateCounter) obj;
				RateLimitRecord emptyRecord = RateLimitClient.EMPTY;
				// The counter is rebuilt with its value cleared then set to the old value plus
				// one, for example 4 becoming 5.
				ProtoMessage.Builder counterBuilder = RateCounter.newBuilder(counter);
				counterBuilder.copyOnWrite();
				RateCounter.clearValue((RateCounter) counterBuilder.instance);
				long value = counter.getValue() + 1L;
				counterBuilder.copyOnWrite();
				RateCounter.setValue((RateCounter) counterBuilder.instance, value);
				RateCounter incremented = (RateCounter) counterBuilder.build();
				// The record is rebuilt from a builder with the incremented counter put under the
				// limit key, replacing any previous entry for that key.
				ProtoMessage.Builder recordBuilder = RateLimitRecord.newBuilder(record);
				String key = limit.getKey();
				Objects.requireNonNull(key);
				recordBuilder.copyOnWrite();
				((ProtoMap) RateLimitRecord.mutableLimits((RateLimitRecord) recordBuilder.instance)).put(key, incremented);
				return (RateLimitRecord) recordBuilder.build();
			}
		}
	}

	/**
	 * Builds an analytics event for the displayed message and event name, marks it as a click,
	 * serialises it and sends the bytes through the metrics logger's event sink.
	 */
	@Override
	public void logClickEvent(Object obj) {

		inappmessaging.MetricsLogger localMessage = (inappmessaging.MetricsLogger) first;
		DisplayedMessage metrics = (DisplayedMessage) second;
		String experimentalEventName = (String) obj;

		inappmessaging.MetricsLogger.EventSink logger = localMessage.eventSink;

		analyticsproto.EventType eventType = analyticsproto.EventType.CLICK_EVENT_TYPE;
		ProtoMessage.Builder actionBuilder = localMessage.newEventBuilder(metrics, experimentalEventName);

		actionBuilder.copyOnWrite();

		analyticsproto.AnalyticsEvent.setEventType(
				(analyticsproto.AnalyticsEvent) actionBuilder.instance,
				eventType
		);

		byte[] messageBytes =
				((analyticsproto.AnalyticsEvent) actionBuilder.build()).toBytes();

		((inappmessaging.TransportSink) logger).send(messageBytes);
	}

	/**
	 * second is an array indexed by trackType whose entry is passed to every track; first supplies
	 * the viewport limits.
	 */
	@Override
	public List createTracks(int trackType, TrackFormatGroup groups, int[] formatSupport) {

		trackselection.DefaultSelector.SelectionParameters params =
				(trackselection.DefaultSelector.SelectionParameters) first;
		int rendererMixedMimeAdaptiveSupport = ((int[]) second)[trackType];

		immutable.SortOrder<Integer> formatOrdering = trackselection.DefaultSelector.FORMAT_ORDERING;
		int rendererType = rendererMixedMimeAdaptiveSupport;

		int maxVideoWidth = params.viewportWidth;
		int maxVideoHeight = params.viewportHeight;
		boolean exceedVideoConstraintsIfNecessary = params.viewportOrientationMayChange;

		int maxVideoPixelsToRetainForViewport = Integer.MAX_VALUE;

		// A viewport width or height of Integer.MAX_VALUE means no viewport, leaving the threshold
		// at MAX_VALUE so every format counts as within limits.
		if (maxVideoWidth != Integer.MAX_VALUE && maxVideoHeight != Integer.MAX_VALUE) {

			for (int i = 0; i < groups.length; ++i) {

				MediaFormat format = groups.formats[i];

				int width = format.width;
				int height = format.height;

				// Formats without positive dimensions are skipped when searching for the
				// threshold.
				if (width > 0 && height > 0) {

					int maxWidth = maxVideoWidth;
					int maxHeight = maxVideoHeight;

					// When orientation may change and the format's orientation differs from the
					// viewport's, the viewport limits are swapped before fitting.
					if (exceedVideoConstraintsIfNecessary &&
							((width > height ? 1 : 0) != (maxVideoWidth > maxVideoHeight ? 1 : 0))) {
						maxWidth = maxVideoHeight;
						maxHeight = maxVideoWidth;
					}

					// Fits the format's aspect ratio into the limits: with a 1920x1080 viewport
					// and a 1920x1080 format both products are 2073600, giving a fitted size of
					// 1920x1080.
					int widthProjectedByMaxWidth = width * maxHeight;
					int heightProjectedByMaxHeight = height * maxWidth;

					Point maxVideoSizePoint =
							widthProjectedByMaxWidth >= heightProjectedByMaxHeight
									? new Point(maxWidth, PlayerUtil.ceilDivide(heightProjectedByMaxHeight, width))
									: new Point(PlayerUtil.ceilDivide(widthProjectedByMaxWidth, height), maxHeight);

					int videoPixels = width * height;

					// A format must reach 98% of the fitted size on both axes to set the
					// threshold; 1920x1080 passes against 1881 and 1058, while 1280x720 fails on
					// width, and the smallest qualifying pixel count is kept.
					if (width >= (int) (maxVideoSizePoint.x * 0.98F)
							&& height >= (int) (maxVideoSizePoint.y * 0.98F)
							&& videoPixels < maxVideoPixelsToRetainForViewport) {

						maxVideoPixelsToRetainForViewport = videoPixels;
					}
				}
			}
		}

		immutable.ReadOnlyListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
		checks.Checks.checkNonNegative(4, "initialCapacity");
		// The list starts with room for four tracks and grows when it fills.
		Object[] tracks = new Object[4];
		int trackCount = 0;

		for (int groupIndex = 0; groupIndex < groups.length; ++groupIndex) {

			MediaFormat format = groups.formats[groupIndex];

			int maxVideoPixelsToRetainForViewportSyncCopy =
					maxVideoPixelsToRetainForViewport;

			// Unknown dimensions give -1, so while a threshold exists such a format is never
			// flagged as within it.
			int videoPixels = format.width == -1 || format.height == -1
					? -1
					: format.width * format.height;

			boolean isWithinRendererCapabilities =
					maxVideoPixelsToRetainForViewportSyncCopy == Integer.MAX_VALUE
							|| (videoPixels != -1
							&& videoPixels <= maxVideoPixelsToRetainForViewportSyncCopy);

			trackselection.DefaultSelector.VideoTrackInfo track =
					new trackselection.DefaultSelector.VideoTrackInfo(
							trackType,
							groups,
							groupIndex,
							params,
							formatSupport[groupIndex],
							rendererType,
							isWithinRendererCapabilities
					);

			// Grow the backing array when it is full, then append.
			int newCount = trackCount + 1;
			if (tracks.length < newCount) {
				tracks = Arrays.copyOf(tracks, FrozenCollection.Builder.expandedCapacity(tracks.length, newCount));
			}
			tracks[trackCount] = track;
			trackCount = newCount;
		}

		// Only the first trackCount slots are used, leaving unfilled capacity out of the returned
		// list.
		return FrozenList.fromArray(tracks, trackCount);
	}

	/**
	 * Forwards the flags to the listener together with the player from second and the collector's
	 * current event times.
	 */
	@Override
	public void onResult(Object obj, Flags task) {

		AnalyticsCollector mediaCodecVideoRenderer = (AnalyticsCollector) first;
		player.PlayerApi mediaCodecAdapter = (player.PlayerApi) second;

		((analytics.PlaybackListener) obj).onEvents(
				mediaCodecAdapter,
				new analytics.PlaybackListener.Events(
						task,
						mediaCodecVideoRenderer.eventTimes
				)
		);
	}

	@Override
	public void run() {

		switch (this.type) {

			// Replaces the cached campaigns response with the one captured in second.
			case 11:
				((inappmessaging.ResponseCache) first).cachedResponse = (campaignproto.CampaignsResponse) second;
				return;

			case 12:
				DisplayCallbacks messageType = (DisplayCallbacks) first;
				analyticsproto.DisplayCallbackTypes.Outcome firebaseInAppMessagingDisplayCallbacks =
						(analyticsproto.DisplayCallbackTypes.Outcome) second;

				inappmessaging.MetricsLogger localMessage = messageType.metricsLogger;
				DisplayedMessage metrics = messageType.message;

				Objects.requireNonNull(localMessage);

				// Test messages skip impression logging, which waits for the id fetch to succeed
				// before dispatching.
				if (!metrics.metadata.isTest) {

					localMessage.idSource.fetchId().addSuccessListener(
							new listeners.EventDispatch(
									localMessage,
									metrics,
									firebaseInAppMessagingDisplayCallbacks,
									4
							)
					);
				}

				// Each registered listener is notified on the shared executor whether or not the
				// message is a test.
				for (inappmessaging.ListenerManager.ListenerExecutor displayController
						: localMessage.listenerManager.listeners.values()) {

					ThreadPoolExecutor executor = inappmessaging.ListenerManager.EXECUTOR;

					Objects.requireNonNull(displayController);

					executor.execute(
							new player.ListenerTask(
									displayController,
									metrics,
									firebaseInAppMessagingDisplayCallbacks,
									3
							)
					);
				}

				return;

			// Any type other than 11 or 12 pushes the captured client info into the UI
			// integration.
			default:
				inappmessaging.UiIntegration firebaseInAppMessagingUiIntegrationClient =
						(inappmessaging.UiIntegration) first;

				campaignproto.ClientInfo firebaseInAppMessaging =
						(campaignproto.ClientInfo) second;

				campaignproto.ClientInfo emptyInfo = inappmessaging.UiIntegration.EMPTY_INFO;

				firebaseInAppMessagingUiIntegrationClient.update(firebaseInAppMessaging);
		}
	}

	/**
	 * Records every map entry as dropped for an invalid payload, using the value as the count and
	 * the key as the source; an empty map records nothing, and the result is always null.
	 */
	@Override
	public Object reportInvalidPayloads() {

		EventUploader impressionEventLogRequest = (EventUploader) first;
		Map<String, Integer> validImpressionStorageClientToEventMap = (Map) second;

		for (Map.Entry<String, Integer> entry : validImpressionStorageClientToEventMap.entrySet()) {

			impressionEventLogRequest.metricsStore.recordDropped(
					((Integer) entry.getValue()).intValue(),
					healthmetrics.DroppedEvent.Reason.INVALID_PAYLOD,
					(String) entry.getKey()
			);
		}

		return null;
	}


	/**
	 * Posts the localized success message, stores the PIN under categories_pin, clears the old PIN
	 * and only then signals dismissal.
	 */
	@Override
	public void onPinSaved(Object obj) {

		PinViewModel viewModel = (PinViewModel) first;
		String pinCode = (String) second;

		viewModel.messageEvent.setValue(
				viewModel.languageObservable.q
						.settings
						.change_pin
						.success_message
		);

		AppPreferences.putString(viewModel.repository.prefs.preferences, "categories_pin", pinCode);

		viewModel.oldPin = "";
		viewModel.dismissEvent.setValue(null);
	}
}
