/*
 * Shows the results for the series held in SeriesDetailFragment.seriesId. onCreateView passes the
 * inflated view to initViews, which binds the views, turns off the pull gesture and starts
 * loadMatches once. loadMatches posts the id as "seriesid" to getSeriesResults. A non-empty reply
 * clears the matches list, refills it and sets a new MatchResultAdapter2 given teamImageBaseUrl.
 * An empty, failed or unreadable reply shows the no-data view instead.
 */
package app.fragments;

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
import com.jalnotec.app.adapters.MatchResultAdapter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.series.MatchResult;

public class UpcomingMatchFragment extends BaseFragment {
    LinearLayout noDataLayout;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    MatchResultAdapter2 adapter;
    /**
     * With no network there is no request, toast or view change; the inflated layout stays as it
     * is.
     */
    private void loadMatches() {
        try {
            if (isNetworkAvailable()) {
                startRefresh(swipeRefresh);
                Map<String, String> params = new HashMap<>();
                // Concatenation sends the text "null" when seriesId is unset, rather than failing
                // here.
                params.put("seriesid", SeriesDetailFragment.seriesId + "");
                getApiService(matchesPath).getSeriesResults(params).enqueue(new Callback<ArrayList<MatchResult>>() {
                    @Override
                    public void onFailure(Call<ArrayList<MatchResult>> call, Throwable t) {
                        // On failure the spinner stops and the no-data view replaces the list.
                        stopRefresh(swipeRefresh);
                        noDataLayout.setVisibility(View.VISIBLE);
                        swipeRefresh.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ArrayList<MatchResult>> call, Response<ArrayList<MatchResult>> response) {
                        try {
                            // A null body or null list throws, and the catch below stops the
                            // spinner and shows the no-data view.
                            if (response.body().size() > 0) {

                                // Cleared first, so a load into a list that already holds rows
                                // from an earlier load does not keep those rows.
                                matches.clear();

                                // Copies in reply order; for example, a reply of 6 results leaves
                                // matches holding exactly those 6.
                                for (int i = 0; i < response.body().size(); i++) {
                                    matches.add(response.body().get(i));
                                }
                                if (matches.size() > 0) {
                                    // teamImageBaseUrl comes from BaseFragment and is passed
                                    // together with the list.
                                    adapter = new MatchResultAdapter2(getActivity(), matches, teamImageBaseUrl);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    noDataLayout.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.VISIBLE);

                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    swipeRefresh.setVisibility(View.GONE);
                                }

                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                swipeRefresh.setVisibility(View.GONE);
                            }

                            // Runs after both branches, so the spinner stops whether or not
                            // results came back.
                            stopRefresh(swipeRefresh);
                        } catch (Exception e) {
                            stopRefresh(swipeRefresh);
                            noDataLayout.setVisibility(View.VISIBLE);
                            swipeRefresh.setVisibility(View.GONE);
                        }
                    }
                });

            }

        }catch (Exception e){
            // Catches only errors raised while building or sending the request; the callbacks
            // handle reply errors themselves.
            Log.e("sfdsf","");
        }
    }

    /**
     * Created with the fragment instance rather than in initViews, so it survives a recreated
     * view; the clear in onResponse is what empties it.
     */
    ArrayList<Object> matches=new ArrayList<>();



    private void initViews(View view){

        noDataLayout=view.findViewById(R.id.noDataLy);
        recyclerView = view.findViewById(R.id.recyclerUpcoming);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setRefreshing(false);
        // The pull gesture is off, so the load started below is the only one for this view.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        // Called last, once noDataLayout, recyclerView and swipeRefresh are bound, because the
        // callbacks use all three.
        loadMatches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_upcoming_match, container, false);
        initViews(v);
        return v;
    }
}
