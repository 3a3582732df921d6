/*
 * Lists ODI matches from the series endpoint under matchesPath, with pull to refresh and an
 * empty-data layout. onCreateView runs initViews to wire the recycler and refresh layout, then
 * calls loadSeries; a pull calls loadSeries again. The callback keeps only entries whose name
 * contains "odi" in any case and copies their fields into new SeriesMatch objects. It then shows
 * them in a new UpcomingAdapter, or shows the empty layout when none are left. Each response
 * replaces seriesList and the adapter as a whole.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalnotec.app.R;
import com.jalnotec.app.adapters.UpcomingAdapter;

import app.series.MatchesResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesFragment extends BaseFragment {
    RecyclerView seriesRecycler;
    SwipeRefreshLayout swipeRefresh;
    UpcomingAdapter seriesAdapter;
    LinearLayout noDataLayout;
    /**
     * Hides BaseFragment's field: initViews sets it from getActivity and this class's short toasts
     * read it, while showLongToast uses the base field.
     */
    Context context;
    /**
     * Rebuilt on each successful response and holds only SeriesMatch objects.
     */
    ArrayList<Object> seriesList;

    private void refreshSeries() {
        loadSeries();
    }

    private void initViews(View v) {
        context = getActivity();
        noDataLayout = v.findViewById(R.id.nodata);
        seriesRecycler = v.findViewById(R.id.recyclerUpcoming);
        seriesRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        seriesRecycler.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = v.findViewById(R.id.swipeRefreshLayout);

        swipeRefresh.setOnRefreshListener(() -> refreshSeries());

        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_series_all_match, container, false);
        initViews(v);
        // initViews must run first, since loadSeries reads swipeRefresh and the callback reads
        // noDataLayout and seriesRecycler.
        loadSeries();
        return v;

    }

    public void loadSeries() {
        try {
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    startRefresh(swipeRefresh);
                    // A new client for this call, as with every getApiService use.
                    getApiService(matchesPath).getSeriesMatches().enqueue(new Callback<MatchesResponse>() {
                        @Override
                        public void onResponse(Call<MatchesResponse> call, Response<MatchesResponse> response) {

                            try {
                                // A null body throws here into the catch below; it and a false
                                // success flag stop the refresh indicator and show the API error
                                // toast.
                                if (response.body().isSuccess()) {

                                    // A new list per response, so entries from an earlier load
                                    // never carry over.
                                    seriesList = new ArrayList<>();

                                    int size = response.body().getData().size();

                                        for (int i = 0; i < size; i++) {
                                            MatchesResponse.SeriesMatch data = new MatchesResponse.SeriesMatch();

                                            // Only ODI matches are listed
                                            if (response.body().getData().get(i).getName() != null && response.body().getData().get(i).getName().toLowerCase().contains("odi")) {
                                                // Nine fields are copied one at a time into the new
                                                // SeriesMatch; any field not set here keeps its
                                                // default in the copy.
                                                data.setName(response.body().getData().get(i).getName());
                                                data.setId(response.body().getData().get(i).getId());
                                                data.setStartDate(response.body().getData().get(i).getStartDate());
                                                data.setCity(response.body().getData().get(i).getCity());
                                                data.setVenue(response.body().getData().get(i).getVenue());
                                                data.setStatus(response.body().getData().get(i).getStatus());
                                                data.setResult(response.body().getData().get(i).getResult());
                                                data.setUrl(response.body().getData().get(i).getUrl());
                                                data.setLink(response.body().getData().get(i).getLink());
                                                seriesList.add(data);
                                            }

                                        }

                                        // When no ODI entry is left, even from a non-empty
                                        // response, the empty layout is shown.
                                        if (seriesList.size() > 0) {
                                            noDataLayout.setVisibility(View.GONE);
                                            seriesRecycler.setVisibility(View.VISIBLE);
                                            // A new adapter each load replaces the old one as a
                                            // whole.
                                            seriesAdapter = new UpcomingAdapter(getActivity(), seriesList, false);
                                            seriesRecycler.setAdapter(seriesAdapter);
                                            seriesAdapter.notifyDataSetChanged();
                                        } else {
                                            noDataLayout.setVisibility(View.VISIBLE);
                                            seriesRecycler.setVisibility(View.GONE);
                                        }

                                        // Reached after either branch, so the indicator stops
                                        // whether or not rows were found.
                                        stopRefresh(swipeRefresh);
                                } else {
                                    stopRefresh(swipeRefresh);
                                    showShortToast(context, getString(R.string.api_error));
                                }

                            } catch (Exception e) {
                                // Also reached for a null data list or a failing field read.
                                stopRefresh(swipeRefresh);
                                showShortToast(context, context.getString(R.string.api_error));
                            }
                        }

                        @Override
                        public void onFailure(Call<MatchesResponse> call, Throwable t) {
                            stopRefresh(swipeRefresh);
                            // inter_conn_weak is used for transport failures, and api_error for
                            // unusable bodies.
                            showShortToast(context, context.getString(R.string.inter_conn_weak));

                        }
                    });

                } else {
                    // Offline: no request is made, and a pull's refresh indicator is stopped.
                    stopRefresh(swipeRefresh);
                    // Reads BaseFragment's context field, not this class's.
                    showLongToast("No internet! Please try again");
                }
            }
        } catch (Exception e) {
            Log.e("dss", "");
        }
    }

}
