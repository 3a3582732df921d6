/*
 * Builds a cricket home screen with several sections: a horizontal live-match strip that is polled
 * once a second while the fragment is resumed, a list of upcoming matches, up to three series, a
 * horizontal video strip, and a paged news list with pull-to-refresh and a load-more button.
 * onCreateView finds the views, creates the adapters and sends the first requests. Each loader
 * enqueues a Retrofit call, and its callback fills a list shared with an adapter and then
 * refreshes that adapter. onResume starts the polling executor and onPause stops it. Footer values
 * found in live-match payloads are copied to shared preferences only when the stored value is
 * empty or different.
 */
package app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.config.ConfigStore;
import app.listeners.RecyclerItemClickListener;
import app.series.MatchItem;
import app.series.MatchesResponse;
import app.series.SeriesSummary;
import app.network.ApiClient;
import app.api.ApiService;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.jalnotec.app.R;
import com.jalnotec.app.activities.HomeActivity;
import com.jalnotec.app.activities.NewsDetailView;
import com.jalnotec.app.activities.SeriesActivity;
import com.jalnotec.app.adapters.LiveMatchesAdapter;
import com.jalnotec.app.adapters.NewsAdapter;
import com.jalnotec.app.adapters.SeriesAdapter;
import com.jalnotec.app.adapters.UpcomingAdapter;
import com.jalnotec.app.adapters.VideoAdapter;
import com.jalnotec.app.model.JsonDataHolder;
import com.jalnotec.app.model.MatchInfo;
import com.jalnotec.app.model.MediaPost;
import com.jalnotec.app.model.PagedPostResponse;
import com.jalnotec.app.model.WordPressPost;
import com.jalnotec.app.utility.CricketExpert;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment {
    public NewsAdapter newsAdapter;
    UpcomingAdapter upcomingAdapter;
    /**
     * Raised by one on each poll that refreshMatches runs.
     */
    int refreshCount = 0;
    /**
     * Replaced with a new list on each successful upcoming-matches response, and handed to a new
     * UpcomingAdapter.
     */
    ArrayList<Object> upcomingMatches;
    View rootView;
    public RecyclerView newsRecycler;
    RecyclerView upcomingMatchesRecycler;
    RecyclerView matchesRecycler;
    /**
     * Shared by reference with the live-match adapter, so loadMatches clears and refills this same
     * list and never replaces it.
     */
    ArrayList<MatchItem> matches;
    RecyclerView seriesRecycler;
    TextView viewMoreButton;

    /**
     * Both adapter fields point to the one LiveMatchesAdapter created in setupMatchesRecycler.
     */
    LiveMatchesAdapter matchesListAdapter;
    LiveMatchesAdapter matchesAdapter;
    ArrayList<SeriesSummary> seriesList;
    SeriesAdapter seriesAdapter;
    ArrayList<WordPressPost> newsList;

    ArrayList<Object> banners = new ArrayList<>();
    SwipeRefreshLayout matchesRefresh;
    SwipeRefreshLayout newsRefresh;
    private LinearLayoutManager videoLayoutManager;
    private RecyclerView videoRecycler;
    private VideoAdapter videoAdapter;
    private ConfigStore configStore;
    LinearLayout videoLayout;
    RelativeLayout newsLayout;
    RelativeLayout videoNewsLayout;
    /**
     * Zero-based page for the media request, raised by one after each non-empty response, so the
     * first call asks for page 0 and the next for page 1.
     */
    private Integer videoPage = 0;

    boolean hasMoreVideos = true;

    /**
     * One-based news page. Pull-to-refresh resets it to 1, and the load-more button raises it
     * before loadNews runs.
     */
    int newsPage = 1;
    private TextView loadMoreButton;
    /**
     * Non-null only while polling is active; startAutoRefresh and stopAutoRefresh use it as the
     * running flag.
     */
    ScheduledExecutorService refreshExecutor;
    ScheduledFuture<?> refreshFuture;
    /**
     * Set on the first HTTP 200 live-match response, so the scroll listener and the first dot row
     * are added only once for each fragment instance.
     */
    boolean pagerInitialized = false;
    private LinearLayout pagerDots;
    private VectorDrawableCompat filledDot;
    private VectorDrawableCompat unfilledDot;

    SharedPreferences preferences;

    /**
     * Marks the dot at index current as filled and every other dot up to count as unfilled. The
     * row is built on the first load, so dots missing for matches that later polls brought are
     * added first.
     */
    private void updatePagerDots(int current, int count) {
        // Dots added here use the same wrap-content size as the dots built on the first load.
        while (pagerDots.getChildCount() < count)
            pagerDots.addView(new ImageView(getActivity()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < count; i++)
            ((ImageView) pagerDots.getChildAt(i)).setImageDrawable(i == current ? filledDot : unfilledDot);
    }

    /**
     * Sends one request for the series list and appends at most three entries to seriesList, then
     * sets a new SeriesAdapter on that list. It returns without a request when the fragment is
     * detached or offline. A null or empty body leaves the list as it was.
     */
    private void loadSeries() {

        if (getActivity() == null)
            return;

        if (!isNetworkAvailable()) {
            return;
        }

        getApiService(matchesPath).getSeries().enqueue(new Callback<ArrayList<SeriesSummary>>() {
            @Override
            public void onResponse(Call<ArrayList<SeriesSummary>> call, Response<ArrayList<SeriesSummary>> response) {

                if (response.body() != null && response.body().size() > 0) {
                    // Only the first three series are shown
                    if(response.body().size() > 2) {

                        // With five series in the body, entries 0 to 2 are copied. With exactly
                        // three, all three are copied. Two or fewer go through addAll.
                        for (int i = 0; i < 3; i++) {
                            seriesList.add(response.body().get(i));
                        }

                    }else{
                        seriesList.addAll(response.body());
                    }
                    seriesAdapter = new SeriesAdapter(getActivity(), seriesList);
                    seriesRecycler.setAdapter(seriesAdapter);
                    Log.e("asdsdsdsdsd", "" + seriesList.size());
                    seriesAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<ArrayList<SeriesSummary>> call, Throwable t) {
                stopRefresh(newsRefresh);
            }

        });

    }

    /**
     * Shows the matches spinner, then replaces upcomingMatches with the returned data and sets a
     * new UpcomingAdapter on it. The spinner is stopped on failure, when the callback throws, and
     * after a non-empty list is shown.
     */
    private void loadUpcomingMatches() {

        try {

            if (getActivity() == null)
                return;

            if (!isNetworkAvailable()) {
                return;
            }

            startRefresh(matchesRefresh);

            getApiService(matchesPath).getUpcomingMatches().enqueue(new Callback<MatchesResponse>() {
                @Override
                public void onResponse(Call<MatchesResponse> call, Response<MatchesResponse> response) {
                    try {


                        // A null body throws here, and the catch below stops the spinner.
                        if (response.body().isSuccess()) {

                            upcomingMatches = new ArrayList<>();
                            // The items are copied one by one into a fresh list, so the adapter
                            // holds its own list and not the response's.
                            int count = response.body().getData().size();
                            if (count > 0) {
                                for (int i = 0; i < count; i++) {
                                    upcomingMatches.add(response.body().getData().get(i));
                                }

                                upcomingAdapter = new UpcomingAdapter(getActivity(), upcomingMatches, true);
                                upcomingMatchesRecycler.setAdapter(upcomingAdapter);
                                upcomingAdapter.notifyDataSetChanged();
                                stopRefresh(matchesRefresh);
                            }
                        }

                    } catch (Exception ex) {
                        stopRefresh(matchesRefresh);
                    }


                }

                @Override
                public void onFailure(Call<MatchesResponse> call, Throwable t) {
                    stopRefresh(matchesRefresh);
                }

            });


        } catch (Exception ex) {
            Log.d("", "");
        }

    }

    /**
     * Runs on the scheduler's thread once a second.
     */
    private void refreshMatches() {
        refreshCount++;
        // loadMatches only enqueues the call, so the scheduler thread does not wait on the
        // network.
        loadMatches();
    }

    /**
     * Polls live matches every second, with the first poll right away. The null check keeps
     * onResume from scheduling a second executor while one is still running.
     */
    private void startAutoRefresh() {
        try {

            if (refreshExecutor == null) {
                refreshExecutor = Executors.newSingleThreadScheduledExecutor();
                // At a fixed rate a poll starts every second, even when the response to the
                // previous call has not yet arrived.
                refreshFuture = refreshExecutor.
                        scheduleAtFixedRate(this::refreshMatches, 0, 1, TimeUnit.SECONDS);
            }

        } catch (Exception e) {
            Log.d("", "");
        }
    }

    /**
     * Creates the live-match and upcoming-match lists. A tap on a live match opens HomeActivity
     * with the match id, title, type and label as string extras. The swipe layout found here is
     * used only as a spinner, not as a pull gesture.
     */
    private void setupMatchesRecycler() {

        matches = new ArrayList<>();
        upcomingMatchesRecycler = rootView.findViewById(R.id.recyclerUpcommingMatches);
        upcomingMatchesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        upcomingMatchesRecycler.setItemAnimator(new DefaultItemAnimator());

        matchesRecycler = rootView.findViewById(R.id.recyclerMatches);

        matchesListAdapter = matchesAdapter = new LiveMatchesAdapter(getActivity(), matches, teamImageBaseUrl);
        matchesRecycler.setAdapter(matchesAdapter);
        matchesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        matchesRecycler.setItemAnimator(new DefaultItemAnimator());

        matchesRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), matchesRecycler, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Intent intentMatch = new Intent(getActivity(), HomeActivity.class);
                    // position indexes the live list as it is at tap time. If the lookup throws,
                    // the catch drops the tap.
                    MatchItem liveMatch = matches.get(position);
                    intentMatch.putExtra("MatchId", "" + liveMatch.getMatchId());
                    String match = "";

                    // An empty payload skips parsing, and the match is sent as a result carrying
                    // its result text.
                    if (liveMatch.getJsonData().length() > 0) {
                        Gson gs = new Gson();
                        JsonDataHolder data = gs.fromJson(liveMatch.getJsonData(), JsonDataHolder.class);
                        if (data != null) {

                            MatchInfo info = data.getJsondata();
                            if (info != null) {
                                // The match label is the part of the summary before "Match", the run rate or "|"
                                if (info.getScoreSummary().contains("Match")) {
                                    // For example, the summary "IND 150/4 Match 12" gives the
                                    // label "IND 150/4 ", cut just before "Match".
                                    match = info.getScoreSummary().substring(0, (info.getScoreSummary().indexOf("Match")));
                                } else if (!info.getScoreSummary().contains("|")) {
                                    // With neither "Match" nor "|", the whole summary is the label.
                                    match = "" + info.getScoreSummary();
                                } else if (info.getScoreSummary().substring(0, (info.getScoreSummary().indexOf("|"))).contains("C.RR")) {
                                    // For example, the text before "|" being "IND 120/3 C.RR: 6.5
                                    // " gives parts[0] = "IND 120/3 ", and the next line drops the
                                    // trailing space to give "IND 120/3".
                                    String parts[] = info.getScoreSummary().substring(0, (info.getScoreSummary().indexOf("|"))).split("C.RR");
                                    if (parts[0] != null) {
                                        match = "" + parts[0].substring(0, parts[0].length() - 1);
                                    } else {
                                        match = "";
                                    }

                                } else {
                                    // For example, "IND v AUS | Day 2" gives "IND v AUS ", the
                                    // text before the first "|".
                                    match = "" + info.getScoreSummary().substring(0, (info.getScoreSummary().indexOf("|")));
                                }

                                // When the payload parses but holds no match info, neither Match
                                // nor MatchType is set, and only MatchId and MatchT are passed on.
                                intentMatch.putExtra("Match", "" + match);
                                intentMatch.putExtra("MatchType", "Live");
                            }

                        } else {
                            intentMatch.putExtra("MatchType", "Result");
                            intentMatch.putExtra("Match", liveMatch.getResult());
                        }
                    } else {
                        intentMatch.putExtra("MatchType", "Result");
                        intentMatch.putExtra("Match", liveMatch.getResult());
                    }

                    intentMatch.putExtra("MatchT", "" + liveMatch.getMatchTitle());
                    startActivity(intentMatch);
                } catch (Exception e) {
                    Log.d("", "");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("sds", "");
            }
        }));

        matchesRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // Refreshing is switched on only by code, through startRefresh and stopRefresh. Disabling
        // the layout blocks the user's pull gesture.
        matchesRefresh.setRefreshing(false);
        matchesRefresh.setEnabled(false);
        matchesRefresh.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorAccent);
    }

    /**
     * Creates the series list before loadSeries fills it. A tap replaces main_container with a
     * series detail fragment, passing the series id and name as string arguments. The back stack
     * entry lets Back return to this screen.
     */
    private void setupSeriesRecycler() {

        seriesList = new ArrayList<>();
        seriesRecycler = rootView.findViewById(R.id.recyclerUpcommingMatches1);
        seriesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        seriesRecycler.setItemAnimator(new DefaultItemAnimator());

        seriesRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), seriesRecycler, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                try {

                    Fragment fragment = new SeriesDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("SeriesId", "" + seriesList.get(position).getSeriesid());
                    bundle.putString("SeriesTitle", "" + seriesList.get(position).getSeriesname());
                    fragment.setArguments(bundle);
                    // Any exception here, including a detached fragment, is caught and the tap is
                    // ignored.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.addToBackStack(null)
                            .replace(R.id.main_container, fragment, "SeriesDetail")

                            .commit();

                } catch (Exception ex) {
                    Log.e("sfdsf", "");
                }


            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("sfdsf", "");
            }
        }));

    }

    /**
     * cancel(true) interrupts a poll that is running, and shutdownNow ends the thread. Clearing
     * the field lets the next startAutoRefresh create a new executor. A second call finds null and
     * does nothing.
     */
    private void stopAutoRefresh() {
        if (refreshExecutor != null) {
            refreshFuture.cancel(true);
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
    }

    @Override
    public void onResume() {
        // Paired with stopAutoRefresh in onPause, so polling runs only between resume and pause.
        startAutoRefresh();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAutoRefresh();
    }

    /**
     * Enqueues one live-match request. On HTTP 200 it clears and refills matches in place, saves
     * footer values from each match payload, builds the pager dots once, refreshes the adapter and
     * stops the spinner. Other status codes and failed calls leave the list as it was.
     */
    public void loadMatches() {
        try {
            if (isNetworkAvailable()) {
                getApiService(matchesPath).getLiveMatches().enqueue(new Callback<ArrayList<MatchItem>>() {
                    @Override
                    public void onResponse(Call<ArrayList<MatchItem>> call, Response<ArrayList<MatchItem>> response) {
                        try {
                            // A 200 with a null body throws in the loop, and the catch logs it
                            // before the list is refilled.
                            if (response.code() == 200) {
                                matches.clear();
                                for (int i = 0; i < response.body().size(); i++) {
                                    // Matches with an empty payload skip footer parsing but are
                                    // still added below.
                                    if (response.body().get(i).getJsonData().length() > 0) {
                                        Gson gs = new Gson();
                                        JsonDataHolder data = gs.fromJson(response.body().get(i).getJsonData(), JsonDataHolder.class);
                                        if (data != null && data.getJsondata() != null) {
                                            MatchInfo info = data.getJsondata();

                                            // Only non-empty values are saved, so a later match
                                            // without a footer keeps the value saved before. When
                                            // several matches carry footers, the last one in the
                                            // list is the one left stored.
                                            if (!TextUtils.isEmpty(info.getFooter())) {
                                                savePreference("starMainfooter", info.getFooter());
                                            }
                                            if (!TextUtils.isEmpty(info.getFooterUrl())) {
                                                savePreference("starMainfooterurl", info.getFooterUrl());
                                            }
                                            if (!TextUtils.isEmpty(info.getFooterRedirect())) {
                                                savePreference("starMainfooterredirect", info.getFooterRedirect());
                                            }
                                        }
                                    }

                                    matches.add(response.body().get(i));
                                }

                                // The pager dots are built once, on the first successful load
                                if (!pagerInitialized) {
                                    pagerInitialized = true;
                                    matchesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(RecyclerView rv, int newState) {
                                            super.onScrollStateChanged(rv, newState);
                                            // The first visible item is taken as the current page.
                                            // For example, after a swipe that shows item 2 first,
                                            // dot 2 becomes the filled one.
                                            int selectedpage = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
                                            // The size is read when the scroll happens, so dots
                                            // for matches that arrived in later polls are added by
                                            // updatePagerDots.
                                            updatePagerDots(selectedpage, matches.size());
                                        }
                                    });

                                    // One params object is shared by every dot, and only the first
                                    // dot starts filled.
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    for (int i = 0; i < matches.size(); i++) {
                                        ImageView imageView = new ImageView(getActivity());
                                        imageView.setImageDrawable(i == 0 ? filledDot : unfilledDot);
                                        pagerDots.addView(imageView, params);
                                    }
                                }

                                matchesListAdapter.notifyDataSetChanged();
                                stopRefresh(matchesRefresh);
                            }

                        } catch (Exception ex) {
                            Log.e("onFailureasasas ", "" + ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<MatchItem>> call, Throwable t) {

                        Log.e("onFailureasassggggggg ", "" + t.getMessage());
                    }
                });
            } else {
                // Polls run on the scheduler's thread, so the toast is shown on the main thread.
                Activity activity = getActivity();
                activity.runOnUiThread(() -> Toast.makeText(activity, "No network connection", Toast.LENGTH_SHORT).show());
            }


        } catch (Exception ex) {
            Log.d("", "");
        }
    }

    /**
     * Appends page newsPage of posts to newsList, so earlier pages stay above the new ones; page
     * one, as after a pull, replaces the list. The refresh spinner stops when the call ends in any
     * way, and when offline.
     */
    public void loadNews() {
        try {
            if (getActivity() == null)
                return;

            if (!isNetworkAvailable()) {
                stopRefresh(newsRefresh);
                return;
            }

            startRefresh(newsRefresh);
            getApiService(newsEndpoint).getNews("" + newsPage).enqueue(new Callback<PagedPostResponse>() {
                @Override
                public void onResponse(Call<PagedPostResponse> call, Response<PagedPostResponse> response) {
                    try {


                        if (response.body() != null) {

                            // An empty page leaves the list unchanged, though newsPage keeps the
                            // value the load-more button gave it.
                            if (response.body().getData().size() > 0) {
                                if (newsPage == 1) newsList.clear();
                                newsList.addAll(response.body().getData());
                                newsAdapter = new NewsAdapter(getActivity(), newsList);
                                newsRecycler.setAdapter(newsAdapter);
                                newsAdapter.notifyDataSetChanged();
                            }
                            stopRefresh(newsRefresh);
                        } else {
                            stopRefresh(newsRefresh);
                            // A null body shows the API error toast. A failed call instead shows
                            // the weak-connection toast in onFailure.
                            showShortToast(context, context.getString(R.string.api_error));
                        }

                    } catch (Exception ex) {
                        stopRefresh(newsRefresh);
                    }


                }

                @Override
                public void onFailure(Call<PagedPostResponse> call, Throwable t) {
                    stopRefresh(newsRefresh);
                    showShortToast(context, context.getString(R.string.inter_conn_weak));
                }

            });


        } catch (Exception ex) {
        }
    }

    /**
     * Requests page videoPage of media posts, with a status read from configStore plus fixed
     * arguments passed to the service. It keeps only posts whose type is "video". The strip is
     * shown on a non-empty response and hidden on an error, an empty body or a failed call.
     */
    public void loadVideos() {

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<List<MediaPost>> call = apiService.getMediaPosts(videoPage,
                configStore.getString("ORDER_DEFAULT_STATUS"), "5", 31);
        call.enqueue(new Callback<List<MediaPost>>() {
            @Override
            public void onResponse(Call<List<MediaPost>> call, Response<List<MediaPost>> response) {
                // Handed every response before the success check below.
                ApiClient.checkResponse(getActivity(), response);
                if (response.isSuccessful() && response.body().size() != 0) {
                    videoLayout.setVisibility(View.VISIBLE);
                    // Each load replaces the strip's contents rather than appending, while the
                    // page number still advances.
                    videos.clear();
                    for (int i = 0; i < response.body().size(); i++) {
                        if (response.body().get(i).getType().equals("video"))
                            videos.add(response.body().get(i));
                    }
                    videoAdapter.notifyDataSetChanged();
                    videoPage++;
                } else {
                    videoLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<MediaPost>> call, Throwable t) {
                videoLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shared by reference with VideoAdapter, so loadVideos clears and refills this list in place.
     */
    private List<MediaPost> videos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_multiple_match, container, false);
        preferences = CricketExpert.getInstance().getPreferences();
        // Must run before startRefresh below, because it assigns matchesRefresh and the recycler
        // used by loadUpcomingMatches.
        setupMatchesRecycler();

        // Created before loadVideos, which reads the default order status from it.
        configStore = new ConfigStore(getActivity());

        startRefresh(matchesRefresh);

        // The dot row and its drawables are ready before polling starts in onResume, which runs
        // after this method returns.
        pagerDots = rootView.findViewById(R.id.linlay_pager);
        filledDot = VectorDrawableCompat.create(getResources(),
                R.drawable.ic_fill, null);

        unfilledDot = VectorDrawableCompat.create(getResources(),
                R.drawable.ic_unfil, null);

        // A view rebuilt on the way back from the back stack starts its news list anew, from the
        // first page.
        newsList = new ArrayList<>();
        newsPage = 1;

        viewMoreButton = rootView.findViewById(R.id.viewmore);

        viewMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent seriesIntent = new Intent(getActivity(), SeriesActivity.class);
                startActivity(seriesIntent);


            }
        });

        // The enqueued callback arrives on the main thread after this method returns, so the strip
        // views assigned further down are set by then.
        loadVideos();

        hideProgress();

        loadUpcomingMatches();
        // seriesList and seriesRecycler are created before loadSeries sends the call whose
        // callback fills them.
        setupSeriesRecycler();
        loadSeries();

        hideProgress();

        videoLayout = rootView.findViewById(R.id.llvideo);
        newsLayout = rootView.findViewById(R.id.rel_news);
        videoNewsLayout = rootView.findViewById(R.id.rel_video_news);
        videoRecycler = rootView.findViewById(R.id.recycler_view_video);
        videoAdapter = new VideoAdapter(videos, getActivity());
        videoRecycler.setHasFixedSize(true);
        videoLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        videoRecycler.setAdapter(videoAdapter);
        videoRecycler.setLayoutManager(videoLayoutManager);

        loadMoreButton = rootView.findViewById(R.id.loadmore);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page number is raised before the request, so each tap requests the next page
                // and appends it to the list; offline, nothing loads and the number stays.
                if (isNetworkAvailable()) newsPage = newsPage + 1;
                loadNews();
            }
        });
        newsRecycler = rootView.findViewById(R.id.recyclerUpcoming);
        newsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsRecycler.setItemAnimator(new DefaultItemAnimator());
        // newsRefresh is assigned before loadNews at the end, which starts this spinner.
        newsRefresh = rootView.findViewById(R.id.swipeRefreshLayout1);

        newsRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh reloads the news from the first page.
                newsPage = 1;
                loadNews();

            }
        });

        newsRefresh.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorAccent);
        newsRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), newsRecycler, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getActivity(), NewsDetailView.class);

                // position indexes newsList as it is at tap time. Title and content are always
                // passed, converted to strings.
                intent.putExtra("newsTitle", "" + newsList.get(position).getPostTitle());
                intent.putExtra("newsDesc", "" + newsList.get(position).getPostContent());
                // A post with no attachments passes no image.
                if (newsList.get(position).getAttachments() != null && !newsList.get(position).getAttachments().isEmpty())
                    intent.putExtra("newsImage", "" + newsList.get(position).getAttachments().get(0).getGuid());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Loads the first page, since newsPage was reset to 1 above.
        loadNews();

        return rootView;
    }

    /**
     * Writes the value when the stored entry is missing or empty, or when it differs from the new
     * one. For example, with "A" stored, saving "A" writes nothing and saving "B" replaces it.
     * Nothing is written when preferences is null. apply() saves in the background without
     * waiting.
     */
    public void savePreference(String key, String value) {
        if (preferences != null) {
            if (TextUtils.isEmpty(preferences.getString(key, ""))) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString(key, value);
                edit.apply();
            } else {
                if (!preferences.getString(key, "").equals(value)) {
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString(key, value);
                    edit.apply();
                }
            }
        }
    }
}
