/*
 * Lists only the Test matches out of the general match list. onCreateView binds the views through
 * initViews, which also stores the context and hooks pull-to-refresh to onRefresh, and then calls
 * loadMatches. A pull repeats that load. Each successful reply builds a new matches list from the
 * entries whose type mentions "test" in any letter case, then sets a new UpcomingAdapter or shows
 * the no-data view when the list is empty. Failures and a missing network produce toasts and keep
 * what is on screen.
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

public class SeriesTestFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    UpcomingAdapter adapter;
    /**
     * Replaced wholesale on each successful reply rather than cleared, so refreshed rows never
     * stack on old ones.
     */
    ArrayList<Object> matches;
    LinearLayout noDataLayout;
    /**
     * Taken from getActivity() in initViews and used by the callbacks for their toasts and
     * strings.
     */
    Context context;

    /**
     * Bound to the pull gesture; it repeats the startup load, which rebuilds the list on success.
     */
    private void onRefresh() {
        loadMatches();
    }



    private void initViews(View view) {
        context=getActivity();
        recyclerView = view.findViewById(R.id.recyclerUpcoming);
        noDataLayout=view.findViewById(R.id.nodata);
        // getActivity() must be non-null here; the null check in loadMatches does not cover this call.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        // Set up before the first load in onCreateView, so any pull reaches loadMatches.
        swipeRefresh.setOnRefreshListener(this::onRefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }

    public void loadMatches() {
try {
    // A null getActivity() skips the load silently; the else only pairs with the network check.
    if (getActivity() != null)
        if (isNetworkAvailable()) {
            startRefresh(swipeRefresh);
            // The full match list is requested without any series parameter; onResponse keeps only
            // the Test entries.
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

                            // Read once before the loop; for example, 12 returned matches mean 12
                            // checks, even if none are Tests.
                            int size = response.body().getMatches().size();
                                for (int i = 0; i < size; i++) {
                                    MatchesResponse.SeriesMatch temp = new MatchesResponse.SeriesMatch();
                                    // Lower-casing first means "Test", "TEST" and "test" all
                                    // match; a null type is skipped.
                                    if (response.body().getMatches().get(i).getMatchType() != null && response.body().getMatches().get(i).getMatchType().toLowerCase().contains("test")) {
                                        // Nine fields are copied over; for types "Test", "ODI" and
                                        // "Women's Test", two rows are added, and any type
                                        // containing those letters, such as "Contest", also
                                        // passes.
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
                                    // Each successful load binds a new adapter to the freshly
                                    // built list, replacing the previous one.
                                    adapter = new UpcomingAdapter(getActivity(), matches, false);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                                // Shared by both visibility branches, so the spinner stops whether
                                // or not any Test matches were found.
                                stopRefresh(swipeRefresh);

                        } else {
                            stopRefresh(swipeRefresh);
                            // A false success flag changes no views; only the error toast appears.
                            showShortToast(context, getString(R.string.api_error));
                        }
                    } catch (Exception e) {
                        // Null replies end here with the spinner stopped and the API error
                        // toast.
                        stopRefresh(swipeRefresh);
                        showShortToast(context, context.getString(R.string.api_error));

                    }
                }
            });
        } else {
            // Shown when there is no network; a pull's spinner is stopped.
            stopRefresh(swipeRefresh);
            showLongToast("No internet! Please try again");
        }

}catch (Exception e){
    // Only failures while sending the request reach here; reply errors are handled in the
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
