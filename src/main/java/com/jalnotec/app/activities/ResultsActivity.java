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

import api.ApiService;

import b6.h_2;

import com.jalnotec.app.R;
import com.jalnotec.app.adapters.MatchResultAdapter;
import com.jalnotec.app.model.MatchResults;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import listeners.RecyclerItemClickListener;

import mb.b_2;
import mb.d_2;
import mb.t_2;
import mb.u_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Lists match results in pages of ten, loading the next page on each pull to refresh.
 */
public class ResultsActivity extends AppCompatActivity {
    SwipyRefreshLayout refreshLayout;
    MatchResultAdapter matchAdapter;
    int startIndex, endIndex;
    RecyclerView matchList;
    ArrayList<Object> matches;
    ImageView backButton;
    u_2 retrofit;
    /**
     * Each refresh moves the window forward by ten: 1–10, then 11–20, then 21–30.
     */
    private void onRefreshRequested(final ja.b_2 direction) {
        // The spinner is stopped at once, not when the response arrives.
        refreshLayout.setRefreshing(false);
        startIndex = startIndex + 10;
        endIndex = endIndex + 10;
        fetchMatches(startIndex, endIndex);
    }

    //API GET MATCHES
    public void fetchMatches(final int start, final int end) {
        try {
            // Without a connection no request is made and only a toast is shown; the indices have
            // still moved on.
            if (isNetworkAvailable()) {
                HashMap<String, String> postParam = new HashMap<>();
                postParam.put("start", "" + start);
                postParam.put("end", "" + end);

                getApiService(BaseFragment.matchesPath)
                        .getMatchResults(postParam)
                        .V(new d_2<MatchResults>() {
                            @Override
                            public void a(b_2<MatchResults> call, Throwable t) {
                                Log.e("onFailure ", "" + t.getMessage());
                            }

                            @Override
                            public void b(b_2<MatchResults> call, t_2<MatchResults> response) {
                                try {
                                    if (response.b() == 200) {
                                        // An empty page adds nothing, and the list keeps what it
                                        // already holds.
                                        if (response.a().getData().size() > 0) {

                                            for (int i = 0; i < response.a().getData().size(); i++) {
                                                // Results are appended, so earlier pages stay
                                                // visible above the new ones.
                                                matches.add(response.a().getData().get(i));
                                            }

                                            Log.e(" dataMatches ", "" +
                                                    matches.size());

                                            // A new adapter is set for every page over the same
                                            // growing list.
                                            matchAdapter = new MatchResultAdapter(ResultsActivity.this, matches);
                                            matchList.setAdapter(matchAdapter);
                                            // Scrolls to the request's start index so the new page
                                            // comes into view.
                                            matchList.r1(start);
                                            matchAdapter.notifyDataSetChanged();
                                        }
                                        // If no page has loaded yet matchAdapter is still null;
                                        // the exception is caught below.
                                        matchAdapter.notifyDataSetChanged();
                                    }

                                } catch (Exception e) {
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

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public ApiService getApiService(String matchesPath) {
        return buildRetrofit(matchesPath)
                .b(ApiService.class);
    }

    /**
     * A new client is built on every call, with the given base URL.
     */
    public u_2 buildRetrofit(String level) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Logging is off, so the interceptor adds no output.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Both timeouts are three minutes, and failed connections are retried.
        retrofit = new u_2.b_2().b(level).a(nb.a_2.f()).f(new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .retryOnConnectionFailure(true)
                .build()).d();
        return retrofit;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, without the exit dialog used elsewhere.
        finish();
    }

    private ArrayList<h_2> cachedItems = new ArrayList<>();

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



        matches = new ArrayList<>();
        matchList = (RecyclerView) findViewById(R.id.recyclerMatches);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        matchList.setLayoutManager(mLayoutManager);
        matchList.setItemAnimator(new DefaultItemAnimator());

        matchList.j(new RecyclerItemClickListener(this, matchList, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                Intent nextScreenIntent = new Intent(ResultsActivity.this, HomeActivity.class);
                // Every list item is assumed to be a MatchResultItem; anything else fails at this
                // cast.
                MatchResults.MatchResultItem model = (MatchResults.MatchResultItem) matches.get(position);

                nextScreenIntent.putExtra("MatchId", "" + model.getMatchId());
                // "Result" tells HomeActivity that this match comes from the results list.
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

        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(direction -> onRefreshRequested(direction));
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // The first page covers indices 1 to 10; refresh adds ten to both ends.
        startIndex = 1;
        endIndex = 10;
        fetchMatches(startIndex, endIndex);
    }
}
