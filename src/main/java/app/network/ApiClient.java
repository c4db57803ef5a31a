/*
 * Wraps the app's backend API. The constructor builds the shared ApiService proxy the first time
 * it runs and stores it in ApiServiceProvider.service; every later ApiClient reuses that proxy.
 * Building it takes three inputs: a Gson instance with a custom boolean adapter, an HTTP client
 * with two interceptors and 30-second timeouts, and a base URL read from the api.base_url system
 * property. Each endpoint method calls the proxy and wraps the result through
 * ResponseChains.attach or a ResponseHandler with a numeric tag. Endpoints that need authorization
 * get a bearer header built from AppPreferences.
 */
package app.network;

import android.app.Application;

import api.ApiService;
import api.ApiServiceProvider;
import api.GsonExclusionStrategy;

import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddChannelToCategory;
import com.obrizo.tv.models.response.ResponseAddFavorite;
import com.obrizo.tv.models.response.ResponseInternetCategories;
import com.obrizo.tv.models.response.ResponseLanguages;
import com.obrizo.tv.models.response.ResponseM3uChannels;
import com.obrizo.tv.models.response.ResponseRegisterInfo;
import com.obrizo.tv.services.BooleanTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fg.m;
import fg.q_2;
import fg.u_2;
import fg.v;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import pf.t_2;
import pf.x;

import rxutil.ResponseChains;

import xd.n_2;

public class ApiClient {
  public static ApiClient instance;
  /**
   * Holds the proxy shared through ApiServiceProvider.service, so every ApiClient goes through the
   * same client and converters.
   */
  public ApiService apiService;
  /**
   * Holds the stored access_token and device_token that buildAuthHeader and requestParams read.
   */
  public AppPreferences prefs;
  public DataManager dataManager;

  public ApiClient(Application context) {
    // The application is stored on every construction, even when the service already exists and
    // the build below is skipped.
    ApiServiceProvider.application = context;
    if (ApiServiceProvider.service == null) {
      GsonBuilder gsonBuilder = new GsonBuilder();
      BooleanTypeAdapter booleanAdapter = new BooleanTypeAdapter();
      // Registering the adapter for both Boolean and boolean makes boxed and primitive fields use
      // it. An exception here is only printed, and gsonBuilder is still used below with whatever
      // was registered before the failure.
      try {
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanAdapter);
        gsonBuilder.registerTypeAdapter(boolean.class, booleanAdapter);
        gsonBuilder.addSerializationExclusionStrategy(new GsonExclusionStrategy());
      } catch (Exception e) {
        e.printStackTrace();
      }
      q_2 platform = q_2.c;
      ArrayList converterFactories = new ArrayList<>();
      ArrayList callAdapterFactories = new ArrayList<>();
      t_2.a_2 urlBuilder = new t_2.a_2();
      // The api.base_url system property, when set, replaces the default backend address.
      urlBuilder.d(null, System.getProperty("api.base_url", "https://backend.example"));
      t_2 baseUrl = urlBuilder.a();
      List<String> pathSegments = baseUrl.g;
      // The last path segment must be the empty string, which the message describes as a URL
      // ending in a slash. Otherwise construction fails before any client exists.
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
      }
      x.a_2 clientBuilder = new x.a_2();
      ApiServiceProvider.RequestInterceptor requestInterceptor = new ApiServiceProvider.RequestInterceptor();
      // The request interceptor is added before the logging one, so it keeps first place in the
      // client's interceptor list.
      clientBuilder.c.add(requestInterceptor);
      bg.b_2 loggingInterceptor = new bg.b_2();
      loggingInterceptor.b = 1;
      clientBuilder.c.add(loggingInterceptor);
      TimeUnit unit = TimeUnit.SECONDS;
      clientBuilder.s = qf.c_2.b("timeout", 30L, unit);
      clientBuilder.t = qf.c_2.b("timeout", 30L, unit);
      clientBuilder.r = qf.c_2.b("timeout", 30L, unit);
      x client = new x(clientBuilder);
      Gson gson = gsonBuilder.create();
      Objects.requireNonNull(gson, "gson == null");
      converterFactories.add(new hg.a_2(gson));
      callAdapterFactories.add(new gg.g_2(null, true));
      Executor callbackExecutor = platform.a();
      // The supplied call adapters come first, followed by the executor-backed factory, with
      // fg.e_2.a placed just before it when platform.a is set.
      ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
      fg.g_2 executorAdapterFactory = new fg.g_2(callbackExecutor);
      adapterFactories.addAll(platform.a
          ? Arrays.asList(new fg.c_2.a_2[]{fg.e_2.a, executorAdapterFactory})
          : Collections.singletonList(executorAdapterFactory));
      // The capacity matches what is added next: one fg.a_2, the converter list, and m.a only when
      // platform.a is set. With the single Gson converter and platform.a true, that is 1 + 1 + 1 =
      // 3.
      ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
      allConverterFactories.add(new fg.a_2());
      allConverterFactories.addAll(converterFactories);
      allConverterFactories.addAll(platform.a ? Collections.singletonList(m.a) : Collections.emptyList());
      // Both factory lists are passed as unmodifiable views, so code holding v cannot add or
      // remove factories through them.
      v retrofit = new v(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
          Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
      // Proxy.newProxyInstance below can only implement interfaces; this check reports a
      // non-interface ApiService with its own message first.
      if (!ApiService.class.isInterface()) {
        throw new IllegalArgumentException("API declarations must be interfaces.");
      }
      // Reject generic service interfaces, including inherited ones
      ArrayDeque deque = new ArrayDeque<>(1);
      deque.add(ApiService.class);
      // Each class taken from the front of the deque adds its direct super-interfaces, so every
      // interface ApiService extends, at any depth, is visited.
      while (!deque.isEmpty()) {
        Class candidate = (Class) deque.removeFirst();
        if (candidate.getTypeParameters().length != 0) {
          StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
          message.append(candidate.getName());
          if (candidate != ApiService.class) {
            message.append(" which is an interface of ");
            message.append(ApiService.class.getName());
          }
          throw new IllegalArgumentException(message.toString());
        }
        Collections.addAll(deque, candidate.getInterfaces());
      }
      // When retrofit.f is set, each declared method that is not static is passed to retrofit.b
      // during construction. Default methods are skipped as well when platform.a holds.
      if (retrofit.f) {
        q_2 currentPlatform = q_2.c;
        for (Method method : ApiService.class.getDeclaredMethods()) {
          if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
            retrofit.b(method);
          }
        }
      }
      // Every call on the proxy is routed to the u_2 invocation handler built from retrofit, which
      // supplies the behaviour of each ApiService method.
      ApiServiceProvider.service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
          new Class[]{ApiService.class}, new u_2(retrofit, ApiService.class));
    }
    // This runs whether or not the build above happened, so all instances share one service
    // object.
    apiService = ApiServiceProvider.service;
    prefs = AppPreferences.getInstance(context.getApplicationContext());
    dataManager = DataManager.getInstance(context);
  }


  /**
   * Each endpoint passes its service call to ResponseChains.attach with this client and a tag,
   * then applies the same .i(ue.a_2.c) and .e(wd.b_2.a()) calls. This one sends no auth header.
   */
  public n_2<ResponseLanguages> getLanguages() {
    return ResponseChains
        .attach(this, 0, apiService.getLanguages())
        .i(ue.a_2.c)
        .e(wd.b_2.a());
  }

  public n_2<ResponseRegisterInfo> getRegisterInfo(String key) {
    return ResponseChains
        .attach(this, 4, apiService.getRegisterInfo(key))
        .i(ue.a_2.c)
        .e(wd.b_2.a());
  }

  /**
   * The bearer header goes first, followed by perPage, page and country, all passed through
   * unchanged.
   */
  public n_2<ResponseM3uChannels> getM3uChannels(int perPage, int page, String country) {
    return ResponseChains
        .attach(this, 8, apiService.getM3uChannels(
            buildAuthHeader(),
            perPage,
            page,
            country
        ))
        .i(ue.a_2.c)
        .e(wd.b_2.a());
  }

  /**
   * Takes the same five fields as removeFavorite; the two differ only in the service method and
   * the tag, 3 here and 2 there.
   */
  public n_2<ResponseAddFavorite> addFavorite(
      String link,
      String epg_channel_id,
      String name,
      String start_date,
      String end_date
  ) {
    return ResponseChains
        .attach(this, 3, apiService.addFavorite(
            buildAuthHeader(),
            link,
            epg_channel_id,
            name,
            start_date,
            end_date
        ))
        .i(ue.a_2.c)
        .e(wd.b_2.a());
  }

  public n_2<ResponseAddFavorite> removeFavorite(
      String link,
      String epg_channel_id,
      String name,
      String start_date,
      String end_date
  ) {
    return ResponseChains
        .attach(this, 2, apiService.removeFavorite(
            buildAuthHeader(),
            link,
            epg_channel_id,
            name,
            start_date,
            end_date
        ))
        .i(ue.a_2.c)
        .e(wd.b_2.a());
  }

  /**
   * The service takes categoryId before streamId, the reverse of this method's parameter order.
   * Callers pass streamId first and the call swaps them.
   */
  public n_2<ResponseAddChannelToCategory> addChannelToCategory(long streamId, long categoryId) {
    return ResponseChains
        .attach(this, 5, apiService.addChannelToCategory(
            buildAuthHeader(),
            categoryId,
            streamId
        ))
        .i(ue.a_2.c)
        .e(wd.b_2.a());
  }

  /**
   * Swaps the arguments the same way as addChannelToCategory, under tag 6.
   */
  public n_2<ResponseAddChannelToCategory> removeChannelFromCategory(long streamId, long categoryId) {
    return ResponseChains
        .attach(this, 6, apiService.removeChannelFromCategory(
            buildAuthHeader(),
            categoryId,
            streamId
        ))
        .i(ue.a_2.c)
        .e(wd.b_2.a());
  }

  public n_2<ResponseInternetCategories> getInternetCategories() {
    return ResponseChains
        .attach(this, 15, apiService.getInternetCategories(
            buildAuthHeader()
        ))
        .i(ue.a_2.c)
        .e(wd.b_2.a());
  }

  /**
   * Unlike most endpoints, the service result is wrapped directly in ke.c_2 with a ResponseHandler
   * tagged 9 and returned without the .i and .e calls.
   */
  public n_2<List<TvChannel>> getChannels(RequestChannels lastChannel) {
    n_2 channels = apiService.getChannels(
        buildAuthHeader(),
        lastChannel
    );
    ResponseHandler handler = new ResponseHandler(this, 9);
    return new ke.c_2<>(channels, handler);
  }

  public n_2<List<TvChannelCategory>> getChannelCategories(long streamId) {
    return ResponseChains
        .attach(this, 5, apiService.getChannelCategories(
            buildAuthHeader(),
            streamId
        ))
        .i(ue.a_2.c)
        .e(wd.b_2.a());
  }

  /**
   * Built like getChannels, with a ResponseHandler tagged 6 inside ke.c_2, but this one then
   * applies the .i and .e calls.
   */
  public n_2<List<TvChannelCategory>> getChannelCategoriesByName(String categoryName) {
    n_2 categories = apiService.getChannelCategoriesByName(
        buildAuthHeader(),
        categoryName
    );
    ResponseHandler handler = new ResponseHandler(this, 6);
    return new ke.c_2<>(categories, handler)
        .i(ue.a_2.c)
        .e(wd.b_2.a());
  }

  /**
   * The log-out form: the tokens this device was given at log-in.
   */
  public Map<String, String> requestParams() {
    // A token missing from preferences is sent as an empty string, so both keys are always present
    // in the map.
    Map<String, String> params = new HashMap<>();
    params.put("access_token", prefs.preferences.getString("access_token", ""));
    params.put("device_token", prefs.preferences.getString("device_token", ""));
    return params;
  }

  public final String buildAuthHeader() {
    // The token is read on every call, so a newly stored access_token applies to the next request.
    // If getString yields null, string concatenation produces "Bearer null".
    return "Bearer " + prefs.preferences.getString("access_token", null);
  }

  /**
   * A successful response with a body emits that body. A 440 fails with the message "440".
   * Everything else fails with the message from response.c, or with the status code when there is
   * no error body, as for a success with a null body.
   */
  public <T> n_2<T> parseResponse(fg.t_2<T> response) {
    if (response.a() && response.b != null) {
      return n_2.d(response.b);
    } else if (response.a.s == 440) {
      ce.a_2.f_2 errorSupplier = new ce.a_2.f_2<>(new Throwable(String.valueOf(440)));
      return new ke.b_2<>(errorSupplier);
    } else {
      // Example: a 404 with response.c null fails with "404". A 200 whose body is null also lands
      // here and fails with "200".
      ce.a_2.f_2 errorSupplier = new ce.a_2.f_2<>(
          new Throwable(
              response.c != null ? response.c.l() : String.valueOf(response.a.s)
          )
      );
      return new ke.b_2<>(errorSupplier);
    }
  }


}
