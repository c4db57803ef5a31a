package api;

import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddChannelToCategory;
import com.obrizo.tv.models.response.ResponseAddFavorite;
import com.obrizo.tv.models.response.ResponseInternetCategories;
import com.obrizo.tv.models.response.ResponseLanguages;
import com.obrizo.tv.models.response.ResponseM3uChannels;
import com.obrizo.tv.models.response.ResponseRegisterInfo;

import java.util.List;

import fg.t_2;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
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

    @GET("api/register-info")
    n_2<t_2<ResponseRegisterInfo>> getRegisterInfo(@Query("key") String key);

    @GET("api/m3u/channels")
    n_2<t_2<ResponseM3uChannels>> getM3uChannels(@Header("Authorization") String auth,
            @Query("per_page") int perPage, @Query("page") int page, @Query("country") String country);

    @FormUrlEncoded
    @POST("api/favorites")
    n_2<t_2<ResponseAddFavorite>> addFavorite(@Header("Authorization") String auth, @Field("link") String link,
            @Field("epg_channel_id") String epgChannelId, @Field("name") String name,
            @Field("start_date") String startDate, @Field("end_date") String endDate);

    @FormUrlEncoded
    @POST("api/favorites/remove")
    n_2<t_2<ResponseAddFavorite>> removeFavorite(@Header("Authorization") String auth, @Field("link") String link,
            @Field("epg_channel_id") String epgChannelId, @Field("name") String name,
            @Field("start_date") String startDate, @Field("end_date") String endDate);

    @POST("api/categories/{category}/channels/{stream}")
    n_2<t_2<ResponseAddChannelToCategory>> addChannelToCategory(@Header("Authorization") String auth,
            @Path("category") long categoryId, @Path("stream") long streamId);

    @DELETE("api/categories/{category}/channels/{stream}")
    n_2<t_2<ResponseAddChannelToCategory>> removeChannelFromCategory(@Header("Authorization") String auth,
            @Path("category") long categoryId, @Path("stream") long streamId);

    @GET("api/internet/categories")
    n_2<t_2<ResponseInternetCategories>> getInternetCategories(@Header("Authorization") String auth);

    @POST("api/channels")
    n_2<t_2<List<TvChannel>>> getChannels(@Header("Authorization") String auth, @Body RequestChannels request);

    @GET("api/channels/{stream}/categories")
    n_2<t_2<List<TvChannelCategory>>> getChannelCategories(@Header("Authorization") String auth,
            @Path("stream") long streamId);

    @GET("api/channel-categories")
    n_2<t_2<List<TvChannelCategory>>> getChannelCategoriesByName(@Header("Authorization") String auth,
            @Query("name") String name);
}
