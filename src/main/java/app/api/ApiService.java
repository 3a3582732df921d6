/*
 * Declares the server's endpoints as Retrofit calls. Each method returns an unstarted Call that
 * the caller enqueues, and Gson turns the reply into the named model. Paths are relative, so the
 * one interface serves whichever base URL its Retrofit instance was built with. GET calls put
 * their values in the query string, the form-encoded POST calls take a map whose entries become
 * form fields, and the links call sends a JSON body.
 */
package app.api;

import com.google.gson.JsonObject;
import com.jalnotec.app.model.HomeContent;
import com.jalnotec.app.model.LinkListResponse;
import com.jalnotec.app.model.MatchDetailResponse;
import com.jalnotec.app.model.MatchOdds;
import com.jalnotec.app.model.MatchResults;
import com.jalnotec.app.model.MediaPost;
import com.jalnotec.app.model.PagedPostResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.series.MatchItem;
import app.series.MatchResponse;
import app.series.MatchResult;
import app.series.MatchesResponse;
import app.series.PointsTableResponse;
import app.series.ResponseData;
import app.series.SeriesSummary;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's calls. The config, home and media calls use the API base URL (ApiClient); the match
 * calls use BaseFragment.matchesPath and the news calls BaseFragment.newsEndpoint, both sent by
 * the config call. Match calls take their values as form fields.
 */
public interface ApiService {

    @POST("links")
    Call<LinkListResponse> getLinks(@Body JsonObject params);

    @GET("home")
    Call<HomeContent> getHomeContent(@Query("language") String language);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null page sends no page at
     * all; category is a primitive int and is sent on every call.
     */
    @GET("media")
    Call<List<MediaPost>> getMediaPosts(@Query("page") Integer page, @Query("order") String order,
                                        @Query("language") String language, @Query("category") int category);

    @GET("live-matches")
    Call<ArrayList<MatchItem>> getLiveMatches();

    @FormUrlEncoded
    @POST("live-line")
    Call<ArrayList<ResponseData>> getLiveMatch(@FieldMap HashMap<String, String> params);

    /**
     * Sends the same request to the same path as getLiveMatch under another name, and both return
     * the same list type.
     */
    @FormUrlEncoded
    @POST("live-line")
    Call<ArrayList<ResponseData>> fetchMatchData(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("match-odds")
    Call<MatchOdds> getMatchOdds(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("match-stats")
    Call<MatchDetailResponse> getMatchStats(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("playing-xi")
    Call<MatchResponse> getMatchDetails(@FieldMap HashMap<String, String> params);

    /**
     * Same request and reply type as getMatchDetails.
     */
    @FormUrlEncoded
    @POST("playing-xi")
    Call<MatchResponse> getMatchPlayers(@FieldMap HashMap<String, String> params);

    @GET("upcoming-matches")
    Call<MatchesResponse> getUpcomingMatches();

    @GET("schedule")
    Call<MatchesResponse> getMatches();

    @GET("match-list")
    Call<MatchesResponse> getMatchList();

    @GET("series-matches")
    Call<MatchesResponse> getSeriesMatches();

    @GET("series")
    Call<ArrayList<SeriesSummary>> getSeries();

    /**
     * Takes any Map rather than a HashMap; the entries are still sent as form fields.
     */
    @FormUrlEncoded
    @POST("series-results")
    Call<ArrayList<MatchResult>> getSeriesResults(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("points-table")
    Call<PointsTableResponse> getPointsTable(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("match-results")
    Call<MatchResults> getMatchResults(@FieldMap HashMap<String, String> params);

    @GET("posts")
    Call<PagedPostResponse> getNews(@Query("page") String page);

    /**
     * Same request and reply type as getNews.
     */
    @GET("posts")
    Call<PagedPostResponse> getPosts(@Query("page") String page);
}
