/*
 * Lists scheduled matches fetched from the API and reloads them when the user pulls to refresh.
 * setupViews must run first: it stores the context that showToast uses and wires the pull gesture
 * to onRefresh, which simply calls loadMatches. loadMatches checks connectivity, shows the
 * spinner, and asynchronously requests the matches from the static matchesPath. A reply that
 * reports success is copied into a fresh items list and bound to a new UpcomingItemAdapter. Every
 * way out of loadMatches, whether offline, failed, unsuccessful or thrown, stops the spinner, and
 * every way except success shows a toast.
 */
package com.jalnotec.app.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiService;
import app.fragments.BaseFragment;
import app.series.MatchesResponse;


import com.jalnotec.app.R;
import com.jalnotec.app.adapters.UpcomingItemAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SheduleActivity extends AppCompatActivity {

    /**
     * Set to the activity in setupViews and read by showToast, which therefore depends on
     * setupViews having run.
     */
    Context context;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    /**
     * Rebuilt from scratch on each successful load, so a refresh replaces the rows rather than
     * adding to them.
     */
    ArrayList<Object> items;
    ArrayList<Object> unusedList = new ArrayList<>();

    Retrofit retrofit;
    UpcomingItemAdapter scheduleAdapter;
    ImageView backButton;

    private void onRefresh() {
        loadMatches();
    }

    private void setupViews() {
        context = this;
        recyclerView = findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        // A pull turns the spinner on before onRefresh runs, which is why loadMatches stops it on
        // every way out.
        swipeRefresh.setOnRefreshListener(this::onRefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }

    /**
     * Called once from onCreate and again on each pull.
     */
    public void loadMatches() {

        // This outer try only catches errors thrown while starting the request, such as Retrofit
        // refusing the base URL; errors inside the callbacks are caught there.
        try {
            if (!isNetworkAvailable()) {
                // A pull has started the spinner already, so it is stopped here.
                stopRefreshing(swipeRefresh);
                showToast("No internet! Please try again");
                return;
            }
            startRefreshing(swipeRefresh);
            createApiService(BaseFragment.matchesPath).getMatches().enqueue(new Callback<MatchesResponse>() {
                @Override
                public void onResponse(Call<MatchesResponse> call, Response<MatchesResponse> response) {

                    try {
                        // A null body throws here and lands in the catch below, which stops the
                        // spinner and tells the user.
                        if (response.body().isSuccess()) {

                            items = new ArrayList<>();
                            // A null match list throws here and reaches the catch below, which
                            // stops the spinner and shows the error.
                            int totalSize = response.body().getMatches().size();
                            // With zero matches the list is shown empty.
                            if (totalSize > 0) {
                                for (int i = 0; i < totalSize; i++) {
                                    // Each match is copied field by field into a new SeriesMatch,
                                    // so the adapter holds its own objects rather than those of
                                    // the response. For example, a reply with 5 matches gives
                                    // items 5 new entries, in the same order.
                                    MatchesResponse.SeriesMatch matchListItem = new MatchesResponse.SeriesMatch();
                                    matchListItem.setStatus(response.body().getMatches().get(i).getStatus());
                                    matchListItem.setName(response.body().getMatches().get(i).getName());
                                    matchListItem.setSeries(response.body().getMatches().get(i).getSeries());
                                    matchListItem.setDate(response.body().getMatches().get(i).getDate());
                                    matchListItem.setTime(response.body().getMatches().get(i).getTime());
                                    matchListItem.setTeamA(response.body().getMatches().get(i).getTeamA());
                                    matchListItem.setVenue(response.body().getMatches().get(i).getVenue());
                                    matchListItem.setTeamB(response.body().getMatches().get(i).getTeamB());
                                    matchListItem.setId(response.body().getMatches().get(i).getId());
                                    items.add(matchListItem);
                                }
                            }
                            scheduleAdapter = new UpcomingItemAdapter(SheduleActivity.this, items, false);
                            recyclerView.setAdapter(scheduleAdapter);
                            scheduleAdapter.notifyDataSetChanged();
                        } else {
                            // A response that reports failure shows an error.
                            showToast(getString(R.string.api_error));
                        }
                        // Reached after either branch, so both a success and a reported failure
                        // end the spinner.
                        stopRefreshing(swipeRefresh);
                    } catch (Exception e) {
                        stopRefreshing(swipeRefresh);
                        showToast(getString(R.string.api_error));
                    }
                }

                @Override
                public void onFailure(Call<MatchesResponse> call, Throwable t) {
                    stopRefreshing(swipeRefresh);
                    // Transport failures, as opposed to error replies, get the weak-connection
                    // message.
                    showToast(getString(R.string.inter_conn_weak));
                }
            });
        } catch (Exception e) {
            Log.e("dss", "" + e.getMessage());
            stopRefreshing(swipeRefresh);
            showToast(getString(R.string.api_error));
        }

    }

    /**
     * Null-safe, and it only acts while the spinner is on, so the repeated calls in loadMatches
     * have no further effect.
     */
    public void stopRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Requires an active network that also reports itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public ApiService createApiService(String endpoint) {
        return buildRetrofit(endpoint).create(ApiService.class);
    }

    /**
     * Builds a new client for each request, with logging at NONE, 180-second connect and read
     * timeouts, and retry on connection failure. The Retrofit is also stored in the retrofit
     * field.
     */
    public Retrofit buildRetrofit(String endpoint) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(endpoint).addConverterFactory(GsonConverterFactory.create());
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .retryOnConnectionFailure(true).build();
        retrofit = builder.client(client).build();
        return retrofit;
    }

    public void startRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Short toast shown through the context stored in setupViews.
     */
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_activity);

        setupViews();
        // Nothing has started the spinner on this first load, so loadMatches turns it on through
        // startRefreshing.
        loadMatches();
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
