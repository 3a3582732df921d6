/*
 * Lists only the T20 matches out of the general match list. onCreateView runs initViews, which
 * binds the views, captures the context and wires pull-to-refresh to onRefresh, and then calls
 * loadMatches; each later pull calls loadMatches again. A successful reply replaces the matches
 * list with fresh copies of the T20 entries and a new UpcomingAdapter, or shows the no-data view
 * when none remain. Errors and a missing network are reported by toast and leave the current list
 * as it was.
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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.series.MatchesResponse;

public class SeriesT20Fragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    UpcomingAdapter adapter;
    /**
     * Replaced by a new list on each successful reply, so a refresh never piles rows onto the
     * previous ones.
     */
    ArrayList<Object> matches;
    LinearLayout noDataLayout;
    /**
     * Captured once in initViews; the toasts in the callbacks use this rather than calling getActivity()
     * again.
     */
    Context context;

    /**
     * Pull-to-refresh handler; it reruns the same load used at startup, which rebuilds the list on
     * success.
     */
    private void onRefresh() {
        loadMatches();
    }



    private void initViews(View view) {
        context=getActivity();
        noDataLayout=view.findViewById(R.id.nodata);
        recyclerView = view.findViewById(R.id.recyclerUpcoming);
        // Uses the application context for the layout manager, which getActivity() being null at this point
        // would break with an exception.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        // Registered before onCreateView's first load, so every pull goes through loadMatches.
        swipeRefresh.setOnRefreshListener(this::onRefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }

    public void loadMatches() {
try {
    // Skips the load entirely when getActivity() is null, with no toast; the else below belongs to the inner
    // if.
    if (getActivity() != null)
        if (isNetworkAvailable()) {
            startRefresh(swipeRefresh);
            // The request carries no series parameter; narrowing the list to T20 happens here on
            // the client in onResponse.
            getApiService(BaseFragment.matchesPath).getMatchList().enqueue(new Callback<MatchesResponse>() {
                @Override
                public void onFailure(Call<MatchesResponse> call, Throwable t) {
                    stopRefresh(swipeRefresh);
                    showShortToast(context, context.getString(R.string.inter_conn_weak));
                }

                @Override
                public void onResponse(Call<MatchesResponse> call, Response<MatchesResponse> response) {
                    try {
                        if (response.body().isSuccess()) {

                            matches = new ArrayList<>();

                            // The count is read once; for example, a reply of 10 matches runs i
                            // from 0 to 9 whether or not any of them are T20.
                            int size = response.body().getMatches().size();
                                for (int i = 0; i < size; i++) {
                                    // A new SeriesMatch is made for every entry, but it is filled
                                    // and added only when the type check below passes.
                                    MatchesResponse.SeriesMatch temp = new MatchesResponse.SeriesMatch();
                                    // Case-sensitive, so "t20" is skipped; a null type is
                                    // skipped too.
                                    if (response.body().getMatches().get(i).getMatchType() != null && response.body().getMatches().get(i).getMatchType().contains("T20")) {
                                        // Copies nine fields one at a time; for types "T20I",
                                        // "ODI" and "Women's T20", the first and third pass, so
                                        // two rows are added.
                                        temp.setMatchType(response.body().getMatches().get(i).getMatchType());
                                        temp.setMatchDate(response.body().getMatches().get(i).getMatchDate());
                                        temp.setMatchTime(response.body().getMatches().get(i).getMatchTime());
                                        temp.setTeamOne(response.body().getMatches().get(i).getTeamOne());
                                        temp.setTeamOneLogo(response.body().getMatches().get(i).getTeamOneLogo());
                                        temp.setTeamTwoLogo(response.body().getMatches().get(i).getTeamTwoLogo());
                                        temp.setTeamTwo(response.body().getMatches().get(i).getTeamTwo());
                                        temp.setVenue(response.body().getMatches().get(i).getVenue());
                                        temp.setMatchId(response.body().getMatches().get(i).getMatchId());
                                        matches.add(temp);
                                    }
                                }
                                if (matches.size() > 0) {
                                    noDataLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // A fresh adapter bound to this reply's list replaces any
                                    // adapter from an earlier load.
                                    adapter = new UpcomingAdapter(getActivity(), matches, false);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                                // Runs after either visibility branch, so the spinner stops
                                // whether or not any T20 rows were found.
                                stopRefresh(swipeRefresh);

                        } else {
                            stopRefresh(swipeRefresh);
                            // A false success flag leaves the list and the no-data view as they
                            // were and only reports the error.
                            showShortToast(context, getString(R.string.api_error));
                        }
                    } catch (Exception e) {
                        // Any other null in the reply lands here; the list view keeps its
                        // previous state and the API error toast shows.
                        stopRefresh(swipeRefresh);
                        showShortToast(context, context.getString(R.string.api_error));

                    }
                }
            });
        } else {
            // Reached only when the activity is present but no network is found; here the spinner
            // is stopped after the toast.
            showLongToast("No internet! Please try again");
            stopRefresh(swipeRefresh);
        }

}catch (Exception e){
    // Catches failures while starting the request; errors in the reply are handled inside the
    // callback.
    Log.e("dss","");
}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series_all_match, container, false);
        initViews(view);
        loadMatches();
        return view;
    }
}
