/*
 * Declares the server's REST endpoints for Retrofit: each method becomes an HTTP request on a path
 * relative to the base URL, with @Query values appended to the URL, @Path values substituted into
 * it, @Field values sent as a form body and @Body objects serialized by the configured converter.
 * Almost every call takes the user's token from the caller as the Authorization header; languages,
 * register info, weather, PIN verification, login and logout go without one.
 */
package api;

import com.obrizo.tv.dto.RequestAddInternetChannels;
import com.obrizo.tv.dto.RequestChangePinCode;
import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.dto.RequestLockUnlockCategory;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.NewsFilter;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.model.User;
import com.obrizo.tv.models.model.Weather;
import com.obrizo.tv.models.response.ResponseAddChannelToCategory;
import com.obrizo.tv.models.response.ResponseAddFavorite;
import com.obrizo.tv.models.response.ResponseBase;
import com.obrizo.tv.models.response.ResponseEpgs;
import com.obrizo.tv.models.response.ResponseFavorites;
import com.obrizo.tv.models.response.ResponseInternetCategories;
import com.obrizo.tv.models.response.ResponseInternetChannelsSearch;
import com.obrizo.tv.models.response.ResponseLanguages;
import com.obrizo.tv.models.response.ResponseLogin;
import com.obrizo.tv.models.response.ResponseM3uChannels;
import com.obrizo.tv.models.response.ResponseM3uLists;
import com.obrizo.tv.models.response.ResponseRadioCategories;
import com.obrizo.tv.models.response.ResponseRadios;
import com.obrizo.tv.models.response.ResponseSearch;
import com.obrizo.tv.models.response.ResponseRefreshToken;
import com.obrizo.tv.models.response.ResponseRegisterInfo;

import java.util.List;
import java.util.Map;

import fg.t_2;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import xd.n_2;

public interface ApiService {
    @GET("api/languages")
    n_2<t_2<ResponseLanguages>> getLanguages();

    /**
     * The key travels in the query string, not in a header; Retrofit leaves a null query value out
     * of the URL.
     */
    @GET("api/register-info")
    n_2<t_2<ResponseRegisterInfo>> getRegisterInfo(@Query("key") String key);

    /**
     * Paged: per_page sets the page size and page picks the page; a null country drops that
     * parameter.
     */
    @GET("api/m3u/channels")
    n_2<t_2<ResponseM3uChannels>> getM3uChannels(@Header("Authorization") String auth,
            @Query("per_page") int perPage, @Query("page") int page, @Query("country") String country);

    /**
     * Form-encoded, so each field becomes a form entry; Retrofit leaves null fields out, so a
     * favourite without dates is sent without them.
     */
    @FormUrlEncoded
    @POST("api/favorites")
    n_2<t_2<ResponseAddFavorite>> addFavorite(@Header("Authorization") String auth, @Field("link") String link,
            @Field("epg_channel_id") String epgChannelId, @Field("name") String name,
            @Field("start_date") String startDate, @Field("end_date") String endDate);

    /**
     * Removal posts the same five fields as adding, to the remove path, instead of using DELETE.
     */
    @FormUrlEncoded
    @POST("api/favorites/remove")
    n_2<t_2<ResponseAddFavorite>> removeFavorite(@Header("Authorization") String auth, @Field("link") String link,
            @Field("epg_channel_id") String epgChannelId, @Field("name") String name,
            @Field("start_date") String startDate, @Field("end_date") String endDate);

    /**
     * Adding and removing share one path and differ only by method, POST or DELETE; both ids are
     * substituted into the path.
     */
    @POST("api/categories/{category}/channels/{stream}")
    n_2<t_2<ResponseAddChannelToCategory>> addChannelToCategory(@Header("Authorization") String auth,
            @Path("category") long categoryId, @Path("stream") long streamId);

    @DELETE("api/categories/{category}/channels/{stream}")
    n_2<t_2<ResponseAddChannelToCategory>> removeChannelFromCategory(@Header("Authorization") String auth,
            @Path("category") long categoryId, @Path("stream") long streamId);

    @GET("api/internet/categories")
    n_2<t_2<ResponseInternetCategories>> getInternetCategories(@Header("Authorization") String auth);

    /**
     * The filters (category, filter and sort, as ImageRowAction fills them) travel in the request
     * body of a POST.
     */
    @POST("api/channels")
    n_2<t_2<List<TvChannel>>> getChannels(@Header("Authorization") String auth, @Body RequestChannels request);

    @GET("api/channels/{stream}/categories")
    n_2<t_2<List<TvChannelCategory>>> getChannelCategories(@Header("Authorization") String auth,
            @Path("stream") long streamId);

    /**
     * Looks categories up by name through a query parameter rather than by stream id in the path.
     */
    @GET("api/channel-categories")
    n_2<t_2<List<TvChannelCategory>>> getChannelCategoriesByName(@Header("Authorization") String auth,
            @Query("name") String name);

    /**
     * Movies page like M3U channels and come back in the same response type.
     */
    @GET("api/movies")
    n_2<t_2<ResponseM3uChannels>> getMovies(@Header("Authorization") String auth, @Query("per_page") int perPage,
            @Query("page") int page, @Query("filter") String filter);

    @GET("api/epg/summary")
    n_2<t_2<List<TvChannel>>> getEpgSummary(@Header("Authorization") String auth);

    @GET("api/radios")
    n_2<t_2<List<Radio>>> getRadios(@Header("Authorization") String auth, @Query("country") String country,
            @Query("filter") String filter);

    /**
     * country is a boxed Long so it can be null, which sends the request without it.
     */
    @GET("api/news/filters")
    n_2<t_2<List<NewsFilter>>> getNewsFilters(@Header("Authorization") String auth, @Query("country") Long country);

    /**
     * category is a path segment: a null value makes Retrofit throw before any request is made.
     */
    @GET("api/radio-categories/{category}/radios")
    n_2<t_2<ResponseRadios>> getCategoryRadios(@Header("Authorization") String auth, @Path("category") String category,
            @Query("filter") String filter);

    @GET("api/user")
    n_2<t_2<User>> getUser(@Header("Authorization") String auth);

    @POST("api/internet/channels")
    n_2<t_2<ResponseBase>> addInternetChannels(@Header("Authorization") String auth, @Body RequestAddInternetChannels request);

    @GET("api/channels/search")
    n_2<t_2<ResponseSearch>> searchChannels(@Header("Authorization") String auth, @Query("q") String query);

    /**
     * channelId is a String substituted into the path, unlike the long stream ids above.
     */
    @DELETE("api/internet/channels/{channel}")
    n_2<t_2<ResponseBase>> removeInternetChannel(@Header("Authorization") String auth, @Path("channel") String channelId);

    @FormUrlEncoded
    @POST("api/m3u/lists")
    n_2<t_2<ResponseM3uLists>> addM3uList(@Header("Authorization") String auth, @Field("name") String name,
            @Field("url") String url);

    @GET("api/internet/search")
    n_2<t_2<ResponseInternetChannelsSearch>> search(@Header("Authorization") String auth, @Query("q") String query,
            @Query("category") String category, @Query("country") String country);

    /**
     * Three EPG reads on one channel: epg returns a ResponseEpgs, epgs a plain list and
     * epg/current a single Epg.
     */
    @GET("api/channels/{stream}/epg")
    n_2<t_2<ResponseEpgs>> getChannelEpg(@Header("Authorization") String auth, @Path("stream") long streamId);

    @POST("api/categories/lock")
    n_2<t_2<ResponseBase>> lockCategory(@Header("Authorization") String auth, @Body RequestLockUnlockCategory request);

    @POST("api/categories/unlock")
    n_2<t_2<ResponseBase>> unlockCategory(@Header("Authorization") String auth, @Body RequestLockUnlockCategory request);

    @POST("api/pin/change")
    n_2<t_2<ResponseBase>> changePin(@Header("Authorization") String auth, @Body RequestChangePinCode request);

    /**
     * Sends the PIN as a form field without the Authorization header.
     */
    @FormUrlEncoded
    @POST("api/pin/verify")
    n_2<t_2<ResponseBase>> verifyPin(@Field("pin") String pin);

    @DELETE("api/m3u/lists/{list}")
    n_2<t_2<ResponseM3uLists>> deleteM3uList(@Header("Authorization") String auth, @Path("list") String listId);

    @GET("api/m3u/lists")
    n_2<t_2<ResponseM3uLists>> getM3uLists(@Header("Authorization") String auth);

    @GET("api/radio-categories")
    n_2<t_2<ResponseRadioCategories>> getRadioCategories(@Header("Authorization") String auth);

    @GET("api/favorites")
    n_2<t_2<ResponseFavorites>> fetchFavorites(@Header("Authorization") String auth);

    @GET("api/guides")
    n_2<t_2<List<TvChannelCategory>>> getGuides(@Header("Authorization") String auth);

    /**
     * Sends the stream token as a form field under the user's Authorization header.
     */
    @FormUrlEncoded
    @POST("api/stream-token")
    n_2<t_2<ResponseRefreshToken>> refreshStreamToken(@Header("Authorization") String auth,
            @Field("stream_token") String streamToken);

    @GET("api/channels/{stream}/epgs")
    n_2<t_2<List<Epg>>> getEpgs(@Header("Authorization") String auth, @Path("stream") long streamId);

    @GET("api/channels/{stream}/epg/current")
    n_2<t_2<Epg>> getCurrentEpg(@Header("Authorization") String auth, @Path("stream") long streamId);

    /**
     * Takes no parameters and no token.
     */
    @GET("api/weather")
    n_2<t_2<Weather>> getWeather();

    /**
     * Credentials go in a form body, never in the URL.
     */
    @FormUrlEncoded
    @POST("api/login")
    n_2<t_2<ResponseLogin>> login(@Field("username") String username, @Field("password") String password);

    /**
     * Every map entry becomes a form field; Retrofit throws on a null key or value in the map.
     */
    @FormUrlEncoded
    @POST("api/logout")
    n_2<t_2<ResponseBase>> logout(@FieldMap Map<String, String> params);
}
