/*
 * Shows a list of cricket series and opens a detail fragment when a row is tapped. onCreate lays
 * out the views through setupViews, which creates the seriesList that both the adapter and the
 * click handler read. loadSeries then fetches the series once, asynchronously, from the matches
 * path held on BaseFragment, and fills that list. The refresh spinner is driven only from code:
 * startRefreshing and stopRefreshing bracket the request, and each skips its call when the spinner
 * is already in the wanted state. A tapped row passes its series id and title to a
 * SeriesDetailFragment pushed on the back stack, and onBackPressed pops that fragment before it
 * closes the activity.
 */
package com.jalnotec.app.activities;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdLoader;
import app.api.ApiService;
import app.fragments.BaseFragment;
import app.fragments.SeriesDetailFragment;
import app.listeners.RecyclerItemClickListener;
import app.series.SeriesSummary;


import com.jalnotec.app.R;
import com.jalnotec.app.adapters.SeriesAdapter;
import com.jalnotec.app.utility.CricketExpert;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SeriesActivity extends AppCompatActivity {

    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    SeriesAdapter seriesAdapter;
    /**
     * Backing list for the adapter; row positions in the RecyclerView index straight into it.
     */
    ArrayList<SeriesSummary> seriesList;

    Retrofit retrofit;
    ProgressDialog progressDialog;
    int count = 0;
    ArrayList<Object> unusedList = new ArrayList<>();

    SharedPreferences prefs;

    ImageView backButton;

    /**
     * When offline it returns before any request and leaves the list empty. Response rows are
     * appended to seriesList rather than replacing it, so each further call would add the same
     * series again. Here it runs only once, from onCreate, because pulling to refresh is disabled.
     */
    private void loadSeries() {
        if (!isNetworkAvailable()) {
            stopRefreshing(swipeRefresh);
            return;
        }
        startRefreshing(swipeRefresh);

        // The base URL comes from the static matchesPath, which the splash screen fills from its
        // config reply. Retrofit rejects a null base URL or one not ending in a slash, so this
        // call needs that path already set.
        createApiService(BaseFragment.matchesPath).getSeries().enqueue(new Callback<ArrayList<SeriesSummary>>() {
            @Override
            public void onResponse(Call<ArrayList<SeriesSummary>> call, Response<ArrayList<SeriesSummary>> response) {
                // A null or empty body adds nothing; the spinner stops either way.
                if (response.body() != null && response.body().size() > 0) {
                    for (int i = 0; i < response.body().size(); i++) {
                        seriesList.add(response.body().get(i));
                    }
                    // A new adapter is built on each filled response over the same list; for
                    // example, 12 series in the reply give 12 rows.
                    seriesAdapter = new SeriesAdapter(SeriesActivity.this, seriesList);
                    recyclerView.setAdapter(seriesAdapter);
                    Log.e("asdsdsdsdsd", seriesList.size() + "");
                    seriesAdapter.notifyDataSetChanged();
                }
                stopRefreshing(swipeRefresh);
            }

            @Override
            public void onFailure(Call<ArrayList<SeriesSummary>> call, Throwable t) {
                stopRefreshing(swipeRefresh);
            }
        });
    }

    private void setupViews() {

        // Created before anything else because loadSeries writes to this list and the click
        // handler reads from it.
        seriesList = new ArrayList<>();
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setRefreshing(false);
        recyclerView = findViewById(R.id.recyclerUpcommingMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // The try absorbs errors such as a position outside seriesList, so a stray tap
                // opens nothing instead of failing.
                try {
                    Fragment fragment = new SeriesDetailFragment();
                    Bundle args = new Bundle();
                    // The +"" turns the id into text; a null value from the getter becomes the
                    // string "null".
                    args.putString("SeriesId", seriesList.get(position).getSeriesid() + "");
                    args.putString("SeriesTitle", seriesList.get(position).getSeriesname() + "");
                    fragment.setArguments(args);
                    // Adding to the back stack is what lets onBackPressed pop the detail instead
                    // of finishing.
                    getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_container, fragment, "SeriesDetail").commit();
                } catch (Exception e) {
                    Log.e("sfdsf", "");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("sfdsf", "");
            }
        }));
        // Pulling is switched off, so the spinner appears only when code calls startRefreshing.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }

    @Override
    public void onBackPressed() {
        // Back from a series detail only pops it, back to the list.
        boolean onDetail = getSupportFragmentManager().getBackStackEntryCount() > 0;
        // The count is read before this call because super pops the entry, which would drop the
        // count to zero.
        super.onBackPressed();
        if (!onDetail) finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_match);

        prefs = CricketExpert.getInstance().getPreferences();
        AdLoader.load(findViewById(R.id.native_frame), this);
        setupViews();
        // loadSeries calls startRefreshing again, which does nothing because the spinner is
        // already on; when offline, loadSeries stops it at once.
        startRefreshing(swipeRefresh);
        loadSeries();
        dismissProgress();

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Null-safe, and it only touches the layout when the layout is actually spinning.
     */
    public void stopRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when there is an active network that also reports itself connected, not merely
        // present.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Each call builds a new Retrofit and OkHttp client through buildRetrofit.
     */
    public ApiService createApiService(String endpoint) {
        return buildRetrofit(endpoint).create(ApiService.class);
    }

    /**
     * Dismisses only when a dialog exists and is showing.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Logging is set to NONE, so the interceptor records nothing. Connect and read each wait up to
     * 180 seconds, and OkHttp retries failed connections. The result is also stored in the
     * retrofit field, which is overwritten on every call.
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

}
