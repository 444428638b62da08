/*
 * Declares the Retrofit endpoints the app calls, each path being relative to the base URL of the
 * client that RestAdapter.createAPI builds. Most endpoints are form-encoded POSTs that carry the
 * whole request in one "data" field; CastDetailActivity, for example, fills it with a JSON object
 * passed through API.toBase64. Methods returning Call are run by the caller with enqueue, and the
 * ones returning Observable hand their reply to an RxJava stream instead. Two methods take their
 * path from the caller, so one declaration serves several server routes.
 */
package com.selvebex.rest;

import com.selvebex.callback.CastDetailCallback;
import com.selvebex.callback.DashboardCallback;
import com.selvebex.callback.DeviceListCallback;
import com.selvebex.callback.EpisodeDetailCallback;
import com.selvebex.callback.FootballDetailCallback;
import com.selvebex.callback.FootballListCallback;
import com.selvebex.callback.HomeCallback;
import com.selvebex.callback.MovieDetailCallback;
import com.selvebex.callback.MovieListCallback;
import com.selvebex.callback.SearchListCallback;
import com.selvebex.callback.SettingCallback;
import com.selvebex.callback.ShowDetailCallback;
import com.selvebex.callback.ShowListCallback;
import com.selvebex.callback.SportDetailCallback;
import com.selvebex.callback.SportListCallback;
import com.selvebex.callback.TvDetailCallback;
import com.selvebex.callback.TvListCallback;
import com.selvebex.callback.WatchListCallback;
import com.selvebex.model.Code;
import com.selvebex.model.Polling;
import com.selvebex.model.User;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit turns each method into an HTTP request; the annotations fix the verb and path, and the
 * parameter annotations say where each argument goes.
 */
public interface ApiInterface {


    /**
     * The reply is left as a raw JsonObject, so the caller reads its fields by name rather than
     * through a typed callback class.
     */
    @FormUrlEncoded
    @POST("app_details")
    Call<JsonObject> getAppDetail(@Field("data") String data);

    @FormUrlEncoded
    @POST("tv_page_list")
    Call<SettingCallback> getSetting(@Field("data") String data);

    /**
     * A GET sends user_id as a query string parameter, not as an encoded form field.
     */
    @GET("user_active_device_list")
    Call<DeviceListCallback> getDeviceList(@Query("user_id") String user_id);

    /**
     * Returning Observable needs an RxJava call adapter registered on the Retrofit instance, and
     * it suits repeated checks run as a stream.
     */
    @GET("check_user_remotely_logout_or_not")
    Observable<Polling> getPollingStatus(@Query("user_id") String user_id,
                                                @Query("user_session_name") String user_session_name);

    /**
     * The remote logout reply is parsed into the same DeviceListCallback type as the device list.
     */
    @GET("logout_user_remotely")
    Call<DeviceListCallback> userLogoutRemote(@Query("user_id") String user_id,
                                                      @Query("user_session_name") String user_session_name);

    @FormUrlEncoded
    @POST("logout")
    Call<JsonObject> logout(@Field("data") String data);

    /**
     * The route comes from the caller, so adding and removing a watchlist entry share this method;
     * Retrofit URL-encodes the value, so a slash in it would not act as a path separator.
     */
    @FormUrlEncoded
    @POST("{pathUrl}")
    Call<JsonObject> addRemoveWatchlist(@Path("pathUrl") String pathUrl, @Field("data") String data);

    @FormUrlEncoded
    @POST("home")
    Call<HomeCallback> getHome(@Field("data") String data);

    @FormUrlEncoded
    @POST("dashboard")
    Call<DashboardCallback> getDashboard(@Field("data") String data);

    @FormUrlEncoded
    @POST("livetv_details")
    Call<TvDetailCallback> getTvDetail(@Field("data") String data);

    @FormUrlEncoded
    @POST("tv_cat_livetv_list")
    Call<TvListCallback> getTvListByCategory(@Field("data") String data);

    @FormUrlEncoded
    @POST("movies_details")
    Call<MovieDetailCallback> getMovieDetail(@Field("data") String data);

    @FormUrlEncoded
    @POST("tv_lang_gen_movies_list")
    Call<MovieListCallback> getMovieListByLangGenre(@Field("data") String data);

    @FormUrlEncoded
    @POST("tv_show_details")
    Call<ShowDetailCallback> getShowDetail(@Field("data") String data);

    @FormUrlEncoded
    @POST("tv_lang_gen_shows_list")
    Call<ShowListCallback> getShowListByLangGenre(@Field("data") String data);

    @FormUrlEncoded
    @POST("tv_episode_details")
    Call<EpisodeDetailCallback> getEpisodeDetail(@Field("data") String data);

    @FormUrlEncoded
    @POST("football_matches_details")
    Call<FootballDetailCallback> getFootballDetail(@Field("data") String data);

    @FormUrlEncoded
    @POST("tv_football_matches_list")
    Call<FootballListCallback> getFootballList(@Field("data") String data);

    @FormUrlEncoded
    @POST("sports_details")
    Call<SportDetailCallback> getSportDetail(@Field("data") String data);

    @FormUrlEncoded
    @POST("tv_cat_sports_list")
    Call<SportListCallback> getSportListByCategory(@Field("data") String data);

    @FormUrlEncoded
    @POST("search")
    Call<SearchListCallback> getSearch(@Field("data") String data);

    @FormUrlEncoded
    @POST("my_watchlist")
    Call<WatchListCallback> getWatchlist(@Field("data") String data);

    /**
     * The route is chosen by the caller; CastDetailActivity passes "actor_details" or
     * "director_details".
     */
    @FormUrlEncoded
    @POST("{pathUrl}")
    Call<CastDetailCallback> getCastDetail(@Path("pathUrl") String pathUrl, @Field("data") String data);

    /**
     * Like the login status call below, this is an Observable so the TV login flow can combine
     * both requests in RxJava.
     */
    @FormUrlEncoded
    @POST("tv_login_code")
    Observable<Code> getTvLoginCode(@Field("data") String data);

    @FormUrlEncoded
    @POST("tv_login_status")
    Observable<User> getTvLoginStatus(@Field("data") String data);

}
