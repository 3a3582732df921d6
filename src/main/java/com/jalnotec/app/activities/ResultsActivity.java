/*
 * Shows match results fetched from a remote API ten at a time. onCreate sets up the list, a
 * row-click handler and a swipe refresh, then asks for window 1–10. Each refresh asks for the
 * window held in startIndex and endIndex. A successful non-empty reply appends its items to
 * matches, moves both bounds up by ten and sets a fresh adapter over the same list. Tapping a row
 * opens HomeActivity with that match's details marked as a result, and every request builds its
 * own Retrofit client.
 */
package com.jalnotec.app.activities;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.api.ApiService;


import com.jalnotec.app.R;
import com.jalnotec.app.adapters.MatchResultAdapter;
import com.jalnotec.app.model.MatchResults;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import app.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.listeners.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ResultsActivity extends AppCompatActivity {
    SwipyRefreshLayout refreshLayout;
    MatchResultAdapter matchAdapter;
    int startIndex, endIndex;
    RecyclerView matchList;
    /**
     * Grows across pages and is never cleared here; the row-click handler indexes into it by
     * adapter position.
     */
    ArrayList<Object> matches;
    ImageView backButton;
    Retrofit retrofit;
    /**
     * Each refresh asks for the next window of ten: 1–10, then 11–20, then 21–30; the window moves
     * on only when a page arrives, so a failed or empty one is asked for again.
     */
    private void onRefreshRequested(final SwipyRefreshLayoutDirection direction) {
        // The spinner is hidden at once, before the request goes out, so it never reflects whether
        // a page is still loading.
        refreshLayout.setRefreshing(false);
        fetchMatches(startIndex, endIndex);
    }

    //API GET MATCHES
    public void fetchMatches(final int start, final int end) {
        // The try only covers setting up and sending the call; the callbacks run later on their
        // own and have their own handling.
        try {
            // Without a connection no request is made and only a toast is shown.
            if (isNetworkAvailable()) {
                HashMap<String, String> postParam = new HashMap<>();
                // Bounds go out as decimal strings, e.g. 11 becomes "11", under the keys "start"
                // and "end".
                postParam.put("start", "" + start);
                postParam.put("end", "" + end);

                // Each call builds a new Retrofit and OkHttp client for the matches base path.
                getApiService(BaseFragment.matchesPath)
                        .getMatchResults(postParam)
                        .enqueue(new Callback<MatchResults>() {
                            @Override
                            public void onFailure(Call<MatchResults> call, Throwable t) {
                                // Timeouts and connection errors land here, showing only a toast
                                // and leaving the window where it was.
                                Log.e("onFailure ", "" + t.getMessage());
                                showToast(getString(R.string.inter_conn_weak));
                            }

                            @Override
                            public void onResponse(Call<MatchResults> call, Response<MatchResults> response) {
                                try {
                                    // Any non-200 reply changes nothing.
                                    if (response.code() == 200) {
                                        // An empty page, or one asked for twice, adds nothing, and
                                        // the list keeps what it already holds.
                                        if (start == startIndex && response.body().getData().size() > 0) {
                                            // E.g. a reply for start 11 sets startIndex to 21 and
                                            // endIndex to 30. A second reply still carrying start
                                            // 11 then fails the check above and is dropped.
                                            startIndex = start + 10;
                                            endIndex = end + 10;

                                            for (int i = 0; i < response.body().getData().size(); i++) {
                                                matches.add(response.body().getData().get(i));
                                            }

                                            Log.e(" dataMatches ", "" +
                                                    matches.size());

                                            matchAdapter = new MatchResultAdapter(ResultsActivity.this, matches);
                                            matchList.setAdapter(matchAdapter);
                                            // Scrolls to list index start in the zero-based list,
                                            // e.g. index 11 after the second page, which is the
                                            // second item of that page.
                                            matchList.smoothScrollToPosition(start);
                                            matchAdapter.notifyDataSetChanged();
                                        }
                                        matchAdapter.notifyDataSetChanged();
                                    }

                                } catch (Exception e) {
                                    // Any exception while reading the reply is logged with empty
                                    // text and dropped, leaving the list and window as they were.
                                    Log.d("", "");
                                }
                            }
                        });
            } else {
                showToast("No internet! Please try again");
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    /**
     * True only when an active network exists and reports itself connected. With no network,
     * getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public ApiService getApiService(String matchesPath) {
        return buildRetrofit(matchesPath)
                .create(ApiService.class);
    }

    /**
     * Uses 180-second connect and read timeouts and retries on connection failure. The logging
     * level NONE means the interceptor logs nothing. Retrofit rejects a base URL that does not end
     * in "/", and each call overwrites the retrofit field.
     */
    public Retrofit buildRetrofit(String endpoint) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        retrofit = new Retrofit.Builder().baseUrl(endpoint).addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .retryOnConnectionFailure(true)
                .build()).build();
        return retrofit;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Unlike the record corner screen, back closes this one at once, without any dialog.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    private ArrayList<Object> cachedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_match_result);

        backButton= findViewById(R.id.ic_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });



        // Created before the first request so the callback always has a list to append to.
        matches = new ArrayList<>();
        matchList = findViewById(R.id.recyclerMatches);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        matchList.setLayoutManager(mLayoutManager);
        matchList.setItemAnimator(new DefaultItemAnimator());

        matchList.addOnItemTouchListener(new RecyclerItemClickListener(this, matchList, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                Intent nextScreenIntent = new Intent(ResultsActivity.this, HomeActivity.class);
                // The cast relies on every element added from the replies being a
                // MatchResults.MatchResultItem.
                MatchResults.MatchResultItem model = (MatchResults.MatchResultItem) matches.get(position);

                nextScreenIntent.putExtra("MatchId", "" + model.getMatchId());
                // The "Result" type marks the match as finished for the screen being opened; the
                // id and name are sent as strings.
                nextScreenIntent.putExtra("MatchType", "Result");
                nextScreenIntent.putExtra("MatchT", model.getMatchTitle());
                nextScreenIntent.putExtra("Match", "" + model.getMatchName());
                startActivity(nextScreenIntent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("sfdsf", "");

            }
        }));

        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The direction is passed along but not used, so a swipe either way asks for the next
        // window.
        refreshLayout.setOnRefreshListener(direction -> onRefreshRequested(direction));
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // The first page covers indices 1 to 10; each page that arrives adds ten to both ends.
        startIndex = 1;
        endIndex = 10;
        fetchMatches(startIndex, endIndex);
    }
}
